package unnamed;

public interface JobHandle extends JobElement
{
    CoroutineJob getParent();

    boolean childCancelled(final Throwable cause);
}
