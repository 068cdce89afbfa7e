package stubs;

/** Stand-in backup server: answers the calls made to one path (and those under it). */
public interface Endpoint {
    void handle(Call call) throws Exception;
}
