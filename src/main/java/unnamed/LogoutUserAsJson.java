package unnamed;

/**
 * JSON form of the "logout_user" parameters of a server command.
 */
public final class LogoutUserAsJson {
    public final String user;

    public LogoutUserAsJson(String user) {
        this.user = user;
    }
}
