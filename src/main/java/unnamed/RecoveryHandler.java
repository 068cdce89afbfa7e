/*
 * Runs on a Looper and keeps an in-memory map from operation UUID to RecoveryState, updated one
 * message at a time. A recovery event creates or looks up the state for its operation, derives a
 * copied state that extends one part of the progress, prunes expired operations and posts the new
 * map to the owner's results LiveData. Control messages load the map, persist it, or forget an
 * operation. Persistence is queued after completion, after forgetting, once per delay window
 * through the scheduled flag, and on each event once messageCount is at least 1000.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class RecoveryHandler
   extends Handler {

   public final RecoveryTracker owner;

   public final Context context;

   public final StateFileStore store;

   /**
    * Reassigned after each handled event and each forget; the reassigned map is exactly what gets
    * posted to results.
    */
   public Map state;

   /**
    * Set when a delayed persist is queued so later events don't queue another; nothing in this
    * class clears it.
    */
   public boolean scheduled;

   /**
    * Counts handled recovery events; nothing in this class resets it.
    */
   public int messageCount;

   public RecoveryHandler(
      final RecoveryTracker owner,
      final Context context,
      final Looper looper
   ) {
      super(looper);

      this.owner   = owner;
      this.context = context;
      this.state   =
         MapsKt.emptyMap();
      // State files live under the app's files directory in state/recoveries and are read and
      // written with RecoveryStateFormat.
      this.store   =
         new StateFileStore(
            new File(context.getFilesDir(), "state/recoveries").toPath(),
            RecoveryStateFormat.INSTANCE
         );

      // Queued from the constructor, so loading is handled before any message sent later to the
      // end of this handler's queue.
      final Message message = obtainMessage();
      message.obj = LoadState.INSTANCE;
      sendMessage(message);
   }

   /**
    * Converts each path to an absolute string and asks the media scanner to index them, with no
    * MIME types and no completion callback.
    */
   public final void scanMediaFiles(final Set<Path> paths) {
      final List<String> slice = new ArrayList<>(paths.size());
      for (final Path path : paths) {
         slice.add(path.toAbsolutePath().toString());
      }

      MediaScannerConnection.scanFile(
         context,
         slice.toArray(new String[0]),
         null,
         null
      );
   }

   @Override
   public final void handleMessage(final Message message) {
      final RecoveryTracker owner = this.owner;
      final MutableLiveData resultHandler = owner.results;

      // This getClass() call and the later ones serve as null checks, throwing
      // NullPointerException before the stored state changes.
      message.getClass();
      final Object command = message.obj;

      if (command instanceof RecoveryEvent) {
         final RecoveryState state;
         // A start always builds a fresh state with empty progress and no failures, whatever is
         // already stored under that id.
         if (command instanceof RecoveryStarted) {
            final UUID id = ((RecoveryStarted) command).operationId;
            id.getClass();

            state =
               new RecoveryState(
                  id,
                  Objects.requireNonNull(Instant.now()),
                  new EntityProgress(
                     SetsKt.emptySet(),
                     MapsKt.emptyMap(),
                     MapsKt.emptyMap(),
                     MapsKt.emptyMap(),
                     SetsKt.emptySet(),
                     MapsKt.emptyMap()
                  ),
                  CollectionsKt.emptyList(),
                  null
               );
         } else {
            final RecoveryState found =
               (RecoveryState) this.state.get(((RecoveryEvent) command).operationId());
            // Events for unknown or already pruned operations are logged and dropped: nothing is
            // counted, persisted or posted.
            if (found == null) {
               Logger.log(
                  "Expected existing state for operation ["
                     + ((RecoveryEvent) command).operationId()
                     + "] but none was found"
               );

               return;
            } else {
               state = found;
            }
         }

         final EntityProgress current = state.entities;

         final RecoveryState next;
         final RecoveryEvent operation = (RecoveryEvent) command;
         if (operation instanceof PathExamined) {
            final Path file = ((PathExamined) command).path;
            file.getClass();;

            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  SetsKt.plus(current.examined, (Object) file),
                  null,
                  null,
                  null,
                  null,
                  null,
                  62
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof TargetCollected) {
            final TargetEntity target = ((TargetCollected) command).target;
            target.getClass();

            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  null,
                  MapUtils.plus(
                     current.collected,
                     new Pair<Path, TargetEntity>(target.path, target)
                  ),
                  null,
                  null,
                  null,
                  null,
                  61
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof ProcessingStarted) {
            final Path path = ((ProcessingStarted) command).path;
            path.getClass();

            // A started path gets a PartProgress of expectedParts expected and zero processed.
            final int remaining = ((ProcessingStarted) command).expectedParts;

            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  null,
                  null,
                  MapUtils.plus(
                     current.pending,
                     new Pair<Path, PartProgress>(path, new PartProgress(remaining, 0))
                  ),
                  null,
                  null,
                  null,
                  59
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof PartProcessed) {
            final Path path = ((PartProcessed) command).path;
            path.getClass();

            final Map<Path, PartProgress> map = current.pending;
            final PartProgress entry  = map.get(path);
            // A part for a path that was never started has no pending entry, so this throws
            // NullPointerException out of handleMessage.
            entry.getClass();

            // Each processed part adds one, so expected 3 and processed 1 becomes expected 3 and
            // processed 2.
            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  null,
                  null,
                  MapUtils.plus(
                     map,
                     new Pair<Path, PartProgress>(
                        path,
                        new PartProgress(entry.expected, entry.processed + 1)
                     )
                  ),
                  null,
                  null,
                  null,
                  59
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof ProcessingCompleted) {
            final Path path = ((ProcessingCompleted) command).path;
            final Map<Path, PartProgress> map = current.pending;
            path.getClass();

            final PartProgress entry = map.get(path);
            // Completion moves the path from pending to processed; without a pending entry it
            // still records a summary of 0 expected and 0 processed.
            final PartSummary details =
               entry == null
                  ? new PartSummary(0, 0)
                  : new PartSummary(entry.expected, entry.processed);

            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  null,
                  null,
                  MapUtils.minus(map, path),
                  MapUtils.plus(
                     current.processed,
                     new Pair<Path, PartSummary>(path, details)
                  ),
                  null,
                  null,
                  51
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof PathRestored) {
            final Path path = ((PathRestored) command).path;
            path.getClass();

            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  null,
                  null,
                  null,
                  null,
                  SetsKt.plus(current.restored, (Object) path),
                  null,
                  47
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof PathFailed) {
            final Path path  = ((PathFailed) command).path;
            final Throwable error = ((PathFailed) command).error;
            path.getClass();

            // The stored text is the error's simple class name and message, so an IOException with
            // message "denied" becomes "IOException - denied", and a null message gives
            // "IOException - null".
            next = RecoveryState.copy(
               state,
               EntityProgress.copy(
                  current,
                  null,
                  null,
                  null,
                  null,
                  null,
                  MapUtils.plus(
                     current.failures,
                     new Pair<Path, String>(
                        path,
                        error.getClass().getSimpleName()
                           + " - "
                           + error.getMessage()
                     )
                  ),
                  31
               ),
               null,
               null,
               27
            );
         } else if (operation instanceof RecoveryFailed) {
            final Throwable error = ((RecoveryFailed) command).error;

            // Restored paths are scanned on failure as well as on completion, so files already
            // written get indexed either way.
            scanMediaFiles(current.restored);
            // The error text is appended to the operation-level failures list, separate from the
            // per-path failures map.
            next = RecoveryState.copy(
               state,
               (EntityProgress) null,
               ListUtils.plus(
                  state.failures,
                  error.getClass().getSimpleName()
                     + " - "
                  + error.getMessage()
               ),
               (Instant) null,
               23
            );
         } else if (operation instanceof RecoveryCompleted) {
            // Completion queues a persist at the end of the queue, so it is written without
            // waiting for the delayed persist, then passes Instant.now() to copy.
            final Message m = obtainMessage();
            m.obj = PersistRecoveryState.INSTANCE;
            sendMessage(m);

            scanMediaFiles(current.restored);
            next = RecoveryState.copy(
               state,
               null,
               null,
               Instant.now(),
               15
            );
         } else {
            // Unrecognised event types keep the state unchanged but still count, may schedule
            // persistence and repost the map.
            next = state;
         }

         messageCount++;
         // Because the count is not reset here, every event from the 1000th on also places a
         // persist message ahead of all queued messages.
         if (messageCount >= 1000) {
            final Message copy = obtainMessage();
            copy.obj = PersistRecoveryState.INSTANCE;
            sendMessageAtFrontOfQueue(copy);
         }

         // Only the first event while scheduled is false queues a delayed persist, batching writes
         // over RecoveryTracker.persistDelay.
         if (!scheduled) {
            scheduled = true;

            final Message copy = obtainMessage();
            copy.obj = PersistRecoveryState.INSTANCE;
            this.sendMessageDelayed(copy, RecoveryTracker.persistDelay.toMillis());
         }

         // drop operations whose retention period has passed before adding the updated one
         final var traceTime = Instant.now();
         final Map retained = new LinkedHashMap<>();
         for (final Map.Entry entry : (Set<Map.Entry>) this.state.entrySet()) {
            // An entry survives while started plus RecoveryTracker.retention is still after now;
            // if retention were 24 hours, an operation started 25 hours ago is dropped, and only
            // entries that survive keep their insertion order in the LinkedHashMap.
            if (
               ((RecoveryState) entry.getValue())
                  .started
                  .plusMillis(RecoveryTracker.retention.toMillis())
                  .isAfter(traceTime)
            ) {
               retained.put(entry.getKey(), entry.getValue());
            }
         }

         // The updated operation is added back after pruning, so it stays in the map even if its
         // own start is already past retention.
         this.state =
            MapUtils.plus(
               retained,
               new Pair<UUID, RecoveryState>(operation.operationId(), next)
            );
         // postValue delivers on the main thread, so observers may see only the latest of several
         // quick updates.
         resultHandler.postValue(this.state);
      } else if (command instanceof ControlMessage) {
         if (command instanceof LoadState) {
            // The load block receives both this handler and the owner, while the persist block
            // below receives only this handler.
            MathUtils.runBlocking(
               new OwnerBlock(
                  this,
                  owner,
                  null,
                  10
               )
            );
         } else if (command instanceof PersistRecoveryState) {
            MathUtils.runBlocking(new HandlerBlock(this, null, 7));
         } else if (command instanceof ForgetOperation) {
            // Forgetting removes the operation, posts the smaller map and queues an immediate
            // persist so the removal reaches storage without waiting for the delay.
            final UUID id = ((ForgetOperation) command).operationId;
            this.state =
               MapUtils.minus(this.state, id);

            resultHandler.postValue(this.state);

            final Message copy = obtainMessage();
            copy.obj = PersistRecoveryState.INSTANCE;
            sendMessage(copy);
         } else {
            ExceptionThrower.throwNoWhenBranchMatched();
         }
      } else ExceptionThrower.throwIllegalArgumentConcat(
         "Unexpected message encountered: [",
         command,
         "]"
      );
   }
}
