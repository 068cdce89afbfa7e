/*
 * Holds a client's user, device and node UUIDs as an immutable value and turns them into a
 * ServiceDiscoveryRequest whose attribute map stores each UUID's string form under the keys
 * "user", "device" and "node". Equality, hash and text form are all built from the same three
 * fields, so two instances with equal IDs are interchangeable as map keys.
 */
package unnamed;

import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

import stasis.client_android.lib.discovery.ServiceDiscoveryRequest;

/**
 * Client attributes used for service discovery.
 *
 * user: client's user ID.
 * device: client's device ID.
 * node: client's node ID.
 */
public final class ClientDiscoveryAttributes {
    public final UUID user;
    public final UUID device;
    public final UUID node;

    public ClientDiscoveryAttributes(
        final UUID user,
        final UUID device,
        final UUID node
    ) {
        // The getClass calls throw NullPointerException at construction for a null user or device,
        // so later toString and hashCode calls on them need no check.
        user.getClass();
        device.getClass();
        this.user = user;
        this.device = device;
        this.node = node;
    }

    public final ServiceDiscoveryRequest toDiscoveryRequest(final boolean total) {
        final Pair[] lAttributePairs = new Pair[3];
        final String userId = this.user.toString();
        lAttributePairs[0] = new Pair("user", userId);
        final String deviceId = this.device.toString();
        lAttributePairs[1] = new Pair("device", deviceId);
        final String nodeId = this.node.toString();
        lAttributePairs[2] = new Pair("node", nodeId);
        // The map holds exactly three entries, in user, device, node order; the total flag goes
        // into the request unchanged.
        final Map lAttributes = MapUtils.mapOf(lAttributePairs);
        return new ServiceDiscoveryRequest(total, lAttributes);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean equal = true;
        if (this != obj) {
            if (obj instanceof ClientDiscoveryAttributes) {
                final ClientDiscoveryAttributes other = (ClientDiscoveryAttributes) obj;
                if (Objects2.areEqual(this.user, other.user) && Objects2.areEqual(this.device, other.device) && this.node.equals(other.node)) {
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Passes the device and 31 times the user's hash through StringUtils.mixHash, then adds
        // the node's hash, so objects that are equal by the three fields hash alike.
        return StringUtils.mixHash(this.device, this.user.hashCode() * 31, 31) + this.node.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ClientDiscoveryAttributes(");
        sb.append("user=");
        sb.append(this.user);
        sb.append(", ");
        sb.append("device=");
        sb.append(this.device);
        sb.append(", ");
        sb.append("node=");
        sb.append(this.node);
        sb.append(")");
        return sb.toString();
    }
}
