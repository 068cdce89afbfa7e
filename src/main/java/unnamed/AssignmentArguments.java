/*
 * Value holder bundling a schedule id, a list of definitions, the assignments already present and
 * a callback to run when a new assignment is requested. Its fields are final, and equality,
 * hashing and text form are all derived from the four fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class AssignmentArguments implements ArgumentsMarker {

   public final UUID schedule;

   public final List definitions;

   public final ArrayList existingAssignments;

   public final Function1 onAssignmentCreationRequested;

   public AssignmentArguments(UUID schedule, List definitions, ArrayList existingAssignments, Function1 onAssignmentCreationRequested) {
      super();
      this.schedule = schedule;
      this.definitions = definitions;
      this.existingAssignments = existingAssignments;
      this.onAssignmentCreationRequested = onAssignmentCreationRequested;
   }


   /**
    * Equal only when all four fields match. existingAssignments is compared by calling its own
    * equals, so a null list on the receiver throws NullPointerException, while the other fields go
    * through Objects2.areEqual.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AssignmentArguments) {
            AssignmentArguments arguments = (AssignmentArguments) other;
            if (Objects2.areEqual(this.schedule, arguments.schedule) && Objects2.areEqual(this.definitions, arguments.definitions) && this.existingAssignments.equals(arguments.existingAssignments) && Objects2.areEqual(this.onAssignmentCreationRequested, arguments.onAssignmentCreationRequested)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }


   /**
    * Folds the fields in order with multiplier 31: the schedule hash times 31, then definitions
    * via StringBuilderUtil.hashObject, then (existingAssignments hash + result) times 31, with the
    * callback hash added last. schedule, existingAssignments and the callback are dereferenced
    * directly, so a null in any of them throws here.
    */
   public int hashCode() {
      int result = this.schedule.hashCode() * 31;
      result = StringBuilderUtil.hashObject(this.definitions, result, 31);
      result = (this.existingAssignments.hashCode() + result) * 31;
       result = this.onAssignmentCreationRequested.hashCode() + result;
       return result;
   }

   @Override
   public String toString() {
      return "Arguments(schedule=" + this.schedule + ", definitions=" + this.definitions + ", existingAssignments=" + this.existingAssignments + ", onAssignmentCreationRequested=" + this.onAssignmentCreationRequested + ")";
   }
}
