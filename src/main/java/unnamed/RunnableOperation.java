package unnamed;

/**
 * Operation step run through execute(); renamed from Operation so that it doesn't clash with
 * stasis.client_android.lib.ops.Operation, which the operations code names.
 */
public interface RunnableOperation extends Task {
}
