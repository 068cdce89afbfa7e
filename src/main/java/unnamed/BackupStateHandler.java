/*
 * Keeps the state of each backup operation in a map keyed by operation id. The map is updated one
 * message at a time on this handler's looper and published through the manager's LiveData. Each
 * operation message either starts a fresh state or looks up the existing one, builds an updated
 * immutable copy, drops expired states and posts the new map. Saves are batched: the first update
 * queues a delayed save, flush and forget messages queue one right away, and a high message count
 * puts one at the front of the queue. The constructor queues an initialize message before anything
 * else is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.nio.file.Path;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class BackupStateHandler extends Handler {
   /**
    * Counts the operation messages handled; this class never resets it, so every message from the
    * 1000th on also requests a front-of-queue save.
    */
   public int processedCount;
   /**
    * Maps operation UUID to BackupState. It is replaced by a new map on each change rather than
    * mutated, and the same map object is what gets posted to the LiveData.
    */
   public Map states = MapsKt.emptyMap();
   /**
    * Set once a delayed save is queued, so later updates don't queue another. No code in this
    * class clears it.
    */
   public boolean saveScheduled;
   public final BackupManager store;
   public final StateFileStore backupStore;

   public BackupStateHandler(BackupManager store, Context context, Looper looper) {
      super(looper);
      this.store = store;
      // States are kept under the app's files directory, in state/backups, and read and written
      // through the codec.
      Path path = new File(context.getFilesDir(), "state/backups").toPath();
      BackupStateCodec format = BackupStateCodec.INSTANCE;
      this.backupStore = new StateFileStore(path, format);
      // The initialize request goes through the queue like any other message, so it runs on the
      // looper thread rather than in the constructor.
      Message message = this.obtainMessage();
      message.obj = InitializeMessage.INSTANCE;
      this.sendMessage(message);
   }

   /**
    * Every message's obj is a marker or payload object. Operation messages change one state,
    * backup messages control loading, saving and removal, and anything else fails.
    */
   @Override
   public final void handleMessage(Message message) {
      BackupManager store = this.store;
      MutableLiveData resultHandler = store.resultHandler;
      Object obj = message.obj;
      SaveMessage save = SaveMessage.INSTANCE;
      // Every operation message takes the same path: pick the base state, apply the change for its
      // type, schedule saves, prune expired states, then publish.
      if (obj instanceof OperationMessage) {
         BackupState state;
         // A create message starts a state with empty progress collections, an empty failure list
         // and start time now. That new state then goes through the same type checks below.
         if (obj instanceof CreateOperationMessage) {
            CreateOperationMessage create = (CreateOperationMessage) obj;
            UUID operationId = create.operationId;
            UUID parentId = create.parentId;
            Instant now = Instant.now();
            Map emptyMap = MapsKt.emptyMap();
            Set emptySet = SetsKt.emptySet();
            List emptyList = CollectionsKt.emptyList();
            BackupEntities progress = new BackupEntities(emptySet, emptyList, emptySet, emptySet, emptyMap, emptyMap, emptyMap, emptyMap);
            state = new BackupState(operationId, parentId, now, progress, null, null, emptyList, null);
         } else {
            Map states = this.states;
            OperationMessage operation = (OperationMessage) obj;
            state = (BackupState) states.get(operation.getOperationId());
            // For a non-create message with no stored state, the message is logged and dropped,
            // with no save scheduled and no map change.
            if (state == null) {
               Logger.log(StringBuilderUtil.concat("Expected existing state for operation [", operation.getOperationId(), "] but none was found"));
               return;
            }
         }

         BackupEntities progress = state.entities;
         OperationMessage operation = (OperationMessage) obj;
         if (operation instanceof FileMessage) {
            Path path = ((FileMessage) obj).path;
            // The final int on each copy call is a mask over the constructor's parameter
            // positions, and a cleared bit means that argument replaces the old value. For
            // example, 254 clears only bit 0, so only the discovered set changes, and the outer
            // 247 clears bit 3, the entities position.
            state = BackupState.copy(state, BackupEntities.copy(progress, SetsKt.plus(progress.discovered, (Object) path), null, null, null, null, null, null, null, 254), null, null, null,
                  null, 247);
         } else if (operation instanceof RootMessage) {
            state = BackupState.copy(state, BackupEntities.copy(progress, null, ((RootMessage) obj).path, null, null, null, null, null, null, 253), null, null, null,
                  null, 247);
         } else if (operation instanceof DirectoryMessage) {
            Path path = ((DirectoryMessage) obj).path;
            state = BackupState.copy(state, BackupEntities.copy(progress, null, null, SetsKt.plus(progress.examined, (Object) path), null, null, null, null, null, 251), null, null, null,
                  null, 247);
         } else if (operation instanceof SymlinkMessage) {
            Path path = ((SymlinkMessage) obj).path;
            state = BackupState.copy(state, BackupEntities.copy(progress, null, null, null, SetsKt.plus(progress.skipped, (Object) path), null, null, null, null, 247), null, null, null,
                  null, 247);
         } else if (operation instanceof AttributeMessage) {
            FileEntry file = ((AttributeMessage) obj).file;
            Map attributes = progress.collected;
            Path path = file.path;
            // Collected file entries are keyed by their own path, so a second entry for the same
            // path replaces the first.
            state = BackupState.copy(state, BackupEntities.copy(progress, null, null, null, null, MapUtils.plus(attributes, new Pair(path, file)), null, null, null, 239),
                  null, null, null, null, 247);
         } else if (operation instanceof SizeMessage) {
            SizeMessage sizeMessage = (SizeMessage) obj;
            Path path = sizeMessage.path;
            int index = sizeMessage.index;
            Map sizes = progress.pending;
            // A size message registers the path as pending, with its index and a count starting at
            // 0.
            Counter counter = new Counter(index, 0);
            state = BackupState.copy(state, BackupEntities.copy(progress, null, null, null, null, null, MapUtils.plus(sizes, new Pair(path, counter)), null, null, 223),
                  null, null, null, null, 247);
         } else if (operation instanceof SizeIncrementMessage) {
            Path path = ((SizeIncrementMessage) obj).path;
            Map sizes = progress.pending;
            // This needs an earlier size message for the same path, because the counter is read
            // here without a null check.
            Counter counter = (Counter) sizes.get(path);
            int count = counter.count + 1;
            int index = counter.index;
            // The index is kept and the count goes up by one; for example, Counter(3, 4) becomes
            // Counter(3, 5).
            Counter incremented = new Counter(index, count);
            state = BackupState.copy(state, BackupEntities.copy(progress, null, null, null, null, null, MapUtils.plus(sizes, new Pair(path, incremented)), null, null, 223),
                  null, null, null, null, 247);
         } else if (operation instanceof ModeMessage) {
            ModeMessage modeMessage = (ModeMessage) obj;
            Path path = modeMessage.path;
            EntityMetadata mode = modeMessage.mode;
            Map sizes = progress.pending;
            Counter counter = (Counter) sizes.get(path);
            FileInfo info;
            // A mode that arrives with no pending counter is recorded with index 0 and count 0.
            if (counter == null) {
               info = new FileInfo(0, 0, mode);
            } else {
               int index = counter.index;
               int count = counter.count;
               info = new FileInfo(index, count, mode);
            }
            // Mask 159 clears bits 5 and 6, so pending loses the path and processed gains it in
            // one copy. The entry moves from pending to processed.
            state = BackupState.copy(state,
                  BackupEntities.copy(progress, null, null, null, null, null, MapUtils.minus(sizes, path), MapUtils.plus(progress.processed, new Pair(path, info)), null, 159),
                  null, null, null, null, 247);
         } else if (operation instanceof EntityFailed) {
            EntityFailed failed = (EntityFailed) obj;
            Path entity = failed.entity;
            Throwable reason = failed.reason;
            Map errors = progress.failed;
            // The failure text is the exception's simple class name, then " - ", then its message.
            // For example, "IOException - denied"; a null message appears as "null".
            String description = reason.getClass().getSimpleName() + " - " + reason.getMessage();
            state = BackupState.copy(state, BackupEntities.copy(progress, null, null, null, null, null, null, null, MapUtils.plus(errors, new Pair(entity, description)), 127), null,
                  null, null, null, 247);
         } else if (operation instanceof ErrorMessage) {
            Throwable error = ((ErrorMessage) obj).error;
            // Errors for the whole operation go on the state's failure list (mask 191, bit 6), not
            // the per-entity failed map.
            state = BackupState.copy(state, null, null, null, ListUtils.plus(state.failures, error.getClass().getSimpleName() + " - " + error.getMessage()),
                  null, 191);
         } else if (operation instanceof StartedMessage) {
            // Mask 239 replaces only position 4 with the current time; 223 below does the same for
            // position 5.
            state = BackupState.copy(state, null, Instant.now(), null, null, null, 239);
         } else if (operation instanceof MetadataPushedMessage) {
            state = BackupState.copy(state, null, null, Instant.now(), null, null, 223);
         } else if (operation instanceof FlushMessage) {
            // The save goes to the back of the queue, so it runs after this update has stored and
            // posted the new map. Mask 127 stamps position 7 with now.
            Message saveMessage = this.obtainMessage();
            saveMessage.obj = save;
            this.sendMessage(saveMessage);
            state = BackupState.copy(state, null, null, null, null, Instant.now(), 127);
         }

         if (++this.processedCount >= 1000) {
            Message saveMessage = this.obtainMessage();
            saveMessage.obj = save;
            // Going to the front of the queue lets the save run before any updates still waiting.
            this.sendMessageAtFrontOfQueue(saveMessage);
         }

         if (!this.saveScheduled) {
            this.saveScheduled = true;
            Message saveMessage = this.obtainMessage();
            saveMessage.obj = save;
            // The first update after the flag is clear schedules one save SAVE_DELAY later, so a
            // burst of updates shares a single delayed save.
            this.sendMessageDelayed(saveMessage, BackupManager.SAVE_DELAY.toMillis());
         }

         // Pruning runs over the old map only. The state just updated is added afterwards, so it
         // is kept even if its own start time is past the expiry.
         Instant now = Instant.now();
         Map states = this.states;
         Map retained = new LinkedHashMap<>();
         // drop states whose start lies further back than the expiry period
         for (Map.Entry entry : (Set<Map.Entry>) states.entrySet()) {
            if (((BackupState) entry.getValue()).started.plusMillis(BackupManager.EXPIRY.toMillis()).isAfter(now)) {
               retained.put(entry.getKey(), entry.getValue());
            }
         }

         UUID operationId = operation.getOperationId();
         // The field is assigned and the same map is posted in one step. postValue hands it to
         // observers asynchronously, not on this thread.
         resultHandler.postValue(this.states = MapUtils.plus(retained, new Pair(operationId, state)));
         return;
      }

      if (obj instanceof BackupMessage) {
         BackupMessage backupMessage = (BackupMessage) obj;
         if (backupMessage instanceof InitializeMessage) {
            // Loading is handed to a task launched with this handler and the manager; nothing here
            // waits for it.
            MathUtils.launch(new InitializeTask(this, store, null, 7));
            return;
         }

         if (backupMessage instanceof SaveMessage) {
            MathUtils.launch(new TaskSuspendLambda(this, null, 4));
            return;
         }

         if (backupMessage instanceof ForgetBackupStateMessage) {
            // Removes the operation's state, publishes the smaller map, and then queues a save
            // behind this message.
            resultHandler.postValue(this.states = MapUtils.minus(this.states, ((ForgetBackupStateMessage) obj).operationId));
            Message saveMessage = this.obtainMessage();
            saveMessage.obj = save;
            this.sendMessage(saveMessage);
            return;
         }

         // Any other BackupMessage subtype throws.
         ExceptionThrower.throwNoWhenBranchMatched();
         return;
      }

      // Any message object that is neither kind fails, with the object included in the error text.
      ExceptionThrower.fail("Unexpected message encountered: [", obj, "]");
   }
}
