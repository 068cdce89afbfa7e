/*
 * Function of one argument whose behaviour is fixed by the constructor used. Kind 0 stores a
 * secret for one numbered part of a file being backed up. Kind 1 builds a server-core endpoint
 * client for the URL it is given. Both constructors keep their three captured values in first,
 * second and third, and invoke casts them back according to kind, so the field order must match
 * the branch.
 */
package unnamed;

import java.math.BigInteger;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters.ServerApi;

public final class BackupPartSecretFunction extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackupPartSecretFunction(EntityProcessing entityProcessing, FileEntry sourceEntity, BigInteger bigInteger) {
        super(1, DateFormats.class, "createPartSecret", "invokeSuspend$createPartSecret(Lstasis/client_android/lib/ops/backup/stages/EntityProcessing;Lstasis/client_android/lib/model/SourceEntity;Ljava/math/BigInteger;I)Lstasis/client_android/lib/encryption/secrets/DeviceFileSecret;", 0);
        this.kind = 0;
        this.first = entityProcessing;
        this.second = sourceEntity;
        this.third = bigInteger;
    }

    public BackupPartSecretFunction(ServerApi serverApi, UUID uuid, DeviceSecretHolder deviceSecretHolder) {
        super(1, DateFormats.class, "createServerCoreEndpointClient", "getOrCreate$lambda$0$1$createServerCoreEndpointClient(Lstasis/client_android/persistence/config/Config$ServerApi;Ljava/util/UUID;Lstasis/client_android/lib/security/CredentialsProvider;Ljava/lang/String;)Lstasis/client_android/lib/api/clients/ServerCoreEndpointClient;", 0);
        this.kind = 1;
        this.first = serverApi;
        this.second = uuid;
        this.third = deviceSecretHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Any kind other than 0 takes the client-building branch.
        switch (this.kind) {
            case 0:
                int partIndex = ((Number) obj).intValue();
                EntityProcessing entityProcessing = (EntityProcessing) firstArg;
                FileEntry sourceEntity = (FileEntry) secondArg;
                BigInteger bigInteger = (BigInteger) thirdArg;
                // The store key is the file's absolute path plus "__part=" and the index, so part
                // 3 of /data/a.txt is written under "/data/a.txt__part=3". The store's result is
                // returned.
                return entityProcessing.store.write(sourceEntity.path.toAbsolutePath() + "__part=" + partIndex, bigInteger);
            default:
                String serverCoreUrl = (String) obj;
                // These getClass calls are null checks: a null URL argument or a null server api
                // URL throws before any client is built.
                serverCoreUrl.getClass();
                ServerApi serverApi = (ServerApi) firstArg;
                UUID uuid = (UUID) secondArg;
                DeviceSecretHolder deviceSecretHolder = (DeviceSecretHolder) thirdArg;
                DiskCacheFactory diskCacheFactory = DiskCacheFactory.INSTANCE;
                serverApi.url.getClass();
                // The client gets the URL passed to invoke, the device id, and a credentials
                // supplier over the secret holder.
                return new ServerCoreEndpointClient(serverCoreUrl, new CredentialsSupplier(deviceSecretHolder, null, 1), uuid);
        }
    }
}
