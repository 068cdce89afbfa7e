/*
 * Runs one of several blocking file or byte jobs as a coroutine body: kind chooses the job, and
 * input and context hold its two operands. A caller constructs an instance with the operands.
 * invoke then calls create, which copies them into a fresh instance bound to the given
 * continuation, and runs invokeSuspend on that copy. invokeSuspend finishes each job in one pass
 * without suspending and returns its value directly, while any throwable leaves through
 * sneakyThrow.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.GroupPrincipal;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipal;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.security.MessageDigest;
import java.time.Instant;

import com.squareup.moshi.Moshi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;
import okio.HashingSource;
import okio.RealBufferedSource;
import okio.Source;

import stasis.client_android.lib.security.AccessTokenResponse;

/**
 * File and byte work of the backup and recovery stages, run as a suspend lambda chosen by kind:
 * 0 digests a file, 4 moves a file, 5 reads an access token response, 8 transforms bytes and 11
 * restores a file's attributes. (The app part of the merged FileDigestCoroutine, kinds kept.)
 */
public final class FileWorkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set once by the constructor. create and invokeSuspend both switch on it, and each case's
     * casts of input and context only hold when the operands were given for that same kind;
     * otherwise a ClassCastException follows.
     */
    public final int kind;
    public Object input;
    public final Object context;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        int i = kind;
        Object obj2 = context;
        // Kinds 0, 4, 5 and 8 keep their number. Any other kind falls to the default branch and is
        // rebuilt as kind 11, so an unrecognised kind runs the attribute restore.
        switch (i) {
            case 0: {
                Path path = (Path) this.input;
                MessageDigest digest = (MessageDigest) obj2;
                return new FileWorkCoroutine(path, digest, completion, 0);
            }
            case 4: {
                Path path = (Path) this.input;
                Path path1 = (Path) obj2;
                return new FileWorkCoroutine(path, path1, completion, 4);
            }
            case 5: {
                Response responseHolder = (Response) this.input;
                OAuthTokenClient stateHolder = (OAuthTokenClient) obj2;
                return new FileWorkCoroutine(responseHolder, stateHolder, completion, 5);
            }
            case 8: {
                Function1 lambda = (Function1) this.input;
                ByteString byteString = (ByteString) obj2;
                return new FileWorkCoroutine(lambda, byteString, completion, 8);
            }
            default: {
                Path path2 = (Path) this.input;
                EntityMetadata entity = (EntityMetadata) obj2;
                return new FileWorkCoroutine(path2, entity, completion, 11);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 5 and 8 pass on what invokeSuspend returns: the byte count, the parsed token
        // response or null, or the transformed bytes.
        switch (i) {
            case 0:
            case 5:
            case 8: {
                CoroutineScope described = (CoroutineScope) obj;
                return ((FileWorkCoroutine) create(described, (Continuation) completion)).invokeSuspend(unit);
            }
            default: {
                // Kinds 4 and 11 produce no value of their own.
                CoroutineScope described = (CoroutineScope) obj;
                ((FileWorkCoroutine) create(described, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = kind;
            Unit unit = Unit.INSTANCE;
            Object value = null;
            switch (i) {
                case 0: {
                    // A failed result is rethrown before any file work starts; the first run
                    // receives Unit, which passes.
                    ResultKt.throwOnFailure(result);
                    Source rawSource = DateFormats.openSource((Path) this.input);
                    // Each byte read through this source also updates the MessageDigest held in
                    // context, so reading the whole file is what feeds the digest.
                    HashingSource digestingSource = new HashingSource(rawSource, (MessageDigest) context);
                    RealBufferedSource bufferedSource = new RealBufferedSource(digestingSource);
                    Long total;
                    try {
                        Buffer buffer = bufferedSource.bufferField;
                        long totalBytes = 0L;
                        // Drain the source so that every byte passes through the digest.
                        while (bufferedSource.source.read(buffer, 8192L) != -1L) {
                            // Complete segments are counted and dropped inside the loop, while a
                            // partial segment stays buffered until the end. With okio's 8192-byte
                            // segments, a 10000-byte file read as 8192 and then 1808 bytes counts
                            // 8192 here and leaves 1808 buffered. Those 1808 are added after the
                            // loop, for a total of 10000.
                            long byteCount = buffer.completeSegmentByteCount();
                            if (byteCount > 0L) {
                                totalBytes += byteCount;
                                buffer.skip(byteCount);
                            }
                        }
                        long remaining = buffer.size();
                        if (remaining > 0L) {
                            totalBytes += remaining;
                            buffer.skip(remaining);
                        }
                        total = new Long(totalBytes);
                    } catch (Throwable e) {
                        CoroutineUtil.closeFinally(bufferedSource, e);
                        throw e;
                    }
                    bufferedSource.close();
                    return total;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    Path path1 = (Path) this.input;
                    Path path2 = (Path) context;
                    // REPLACE_EXISTING lets the move overwrite a file already at the target path;
                    // without it, Files.move throws FileAlreadyExistsException there.
                    StandardCopyOption option = StandardCopyOption.REPLACE_EXISTING;
                    Files.move(path1, path2, option);
                    return unit;
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    ResponseBody bodySource = ((Response) this.input).body();
                    // A response with no body leaves value null, so kind 5 returns null instead of
                    // failing.
                    if (bodySource != null) {
                        OAuthTokenClient stateHolder = (OAuthTokenClient) context;
                        try {
                            // The Moshi instance comes from the client's quaternary field and
                            // parses the body stream directly as an AccessTokenResponse.
                            Moshi jsonFactory = (Moshi) stateHolder.quaternary;
                            value = jsonFactory.adapter(AccessTokenResponse.class).fromJson(bodySource.source());
                        } catch (Throwable e) {
                            CoroutineUtil.closeFinally(bodySource, e);
                            throw e;
                        }
                        bodySource.close();
                    }
                    return value;
                }
                // Kind 8 copies the context bytes into a fresh buffer and passes it to the
                // function in input. It returns everything the resulting stream yields.
                case 8: {
                    ResultKt.throwOnFailure(result);
                    Function1 lambda17 = (Function1) this.input;
                    Buffer byteBuffer = new Buffer();
                    byteBuffer.write((ByteString) context);
                    // The function picks the transformation; readByteString then drains whatever
                    // Source it returns and holds the whole result in memory.
                    Source source1 = (Source) lambda17.invoke(byteBuffer);
                    RealBufferedSource bufferedSource3 = new RealBufferedSource(source1);
                    ByteString byteString2;
                    try {
                        byteString2 = bufferedSource3.readByteString();
                    } catch (Throwable e) {
                        CoroutineUtil.closeFinally(bufferedSource3, e);
                        throw e;
                    }
                    bufferedSource3.close();
                    return byteString2;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    Path target = (Path) this.input;
                    // NOFOLLOW_LINKS makes every change below apply to a symbolic link itself
                    // rather than to the file it points at.
                    LinkOption[] options = {LinkOption.NOFOLLOW_LINKS};
                    PosixFileAttributeView view = Files.getFileAttributeView(target, PosixFileAttributeView.class, options);
                    EntityMetadata entity = (EntityMetadata) context;
                    // The stored permissions must be nine characters in the rwx form, such as
                    // rw-r-----; fromString throws IllegalArgumentException for anything else.
                    view.setPermissions(PosixFilePermissions.fromString(entity.getPermissions()));
                    // Owner and group names are resolved by the target's own file system. An
                    // unknown name throws UserPrincipalNotFoundException before ownership changes,
                    // though the permissions are already set by then.
                    UserPrincipalLookupService service = target.getFileSystem().getUserPrincipalLookupService();
                    UserPrincipal principal = service.lookupPrincipalByName(entity.getOwner());
                    GroupPrincipal groupPrincipal = service.lookupPrincipalByGroupName(entity.getGroup());
                    view.setOwner(principal);
                    view.setGroup(groupPrincipal);
                    // The arguments are last-modified, last-access and creation time: modified
                    // comes from the entity's updated time, access becomes now, and creation comes
                    // from its created time.
                    view.setTimes(FileTime.from(entity.getUpdated()), FileTime.from(Instant.now()),
                            FileTime.from(entity.getCreated()));
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; each
            // exception, checked ones included, reaches the caller as it was thrown.
            throw sneakyThrow(thrown);
        }
    }

    public FileWorkCoroutine(Object input, Object context, Continuation completion, int kind) {
        // Arity 2 matches Function2, whose invoke takes the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.context = context;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
