/*
 * Declares access to a node, its parent and root and a key store scope, plus a cancel action and a
 * done check.
 */
package unnamed;

public interface ChildNode {
    Node getNode();

    void cancel();

    boolean isDone();

    ChildNode getParent();

    KeyStore getScope();

    Node getRoot();
}
