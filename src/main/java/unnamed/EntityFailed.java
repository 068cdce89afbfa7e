/*
 * Message reporting that one entity path failed within an operation identified by its UUID,
 * together with the cause. equals, hashCode and toString all cover the operation, the entity and
 * the reason.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class EntityFailed extends OperationMessage {
	@Override
	public final UUID getOperationId() {
		return this.operation;
	}

	public final UUID operation;
	public final Path entity;
	public final Throwable reason;

	public EntityFailed(UUID operation, Path entity, Throwable reason) {
		super();
		// These getClass() calls reject a null operation or entity with NullPointerException, but
		// reason is not checked.
		operation.getClass();
		entity.getClass();
		this.operation = operation;
		this.entity = entity;
		this.reason = reason;
	}

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			if (!(o instanceof EntityFailed)) {
				return false;
			}
			EntityFailed other = (EntityFailed) o;
			if (Intrinsics.areEqual(this.operation, other.operation) && Intrinsics.areEqual(this.entity, other.entity) && this.reason.equals(other.reason)) {
				return true;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = this.operation.hashCode();
		result *= 31;
		int entityHash = this.entity.hashCode();
		result *= 31;
		// The result works out to operation*961 + entity*31 + reason, with int overflow wrapping.
		// For example, hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
		return result + entityHash * 31 + this.reason.hashCode();
	}

	@Override
	public final String toString() {
		return "EntityFailed(operation=" + this.operation + ", entity=" + this.entity + ", reason=" + this.reason + ")";
	}
}
