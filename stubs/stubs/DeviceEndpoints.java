package stubs;

import java.util.Map;

import unnamed.SecretsSettings;

/**
 * Stand-in backup server: the device calls. POST /devices/bootstrap, with the device's bootstrap
 * code as bearer token, gives the device a new OAuth client secret and answers with its bootstrap
 * parameters; PUT and GET /devices/own/key store and give back the key (encrypted device secret)
 * of the device whose client got the token.
 */
public final class DeviceEndpoints {
    private final ServerState state;

    DeviceEndpoints(BackupServer server) {
        this.state = server.state;
        server.route("/devices/bootstrap", this::bootstrap);
        server.route("/devices/own/key", this::key);
    }

    private void bootstrap(Call call) throws Exception {
        if (!call.path().equals("/devices/bootstrap") || !call.method().equals("POST")) {
            call.unknown(call.path().equals("/devices/bootstrap"));
            return;
        }
        if (!("Bearer " + state.bootstrapCode()).equals(call.header("Authorization"))) throw new Call.Refused();
        ServerState.Device device = state.device;
        device.clientSecret = BackupServer.randomText(24);
        SecretsSettings secrets = state.secrets;
        call.json(200, Map.of(
                "authentication", Map.of(
                        "token_endpoint", state.address + "/oauth/token",
                        "client_id", device.clientId,
                        "client_secret", device.clientSecret,
                        "scopes", Map.of("api", ServerState.API_SCOPE, "core", ServerState.CORE_SCOPE)),
                "server_api", Map.of(
                        "url", state.address,
                        "user", state.user.id.toString(),
                        "user_salt", state.user.salt,
                        "device", device.id.toString()),
                "server_core", Map.of("address", state.address + "/core", "node_id", device.node.toString()),
                "secrets", Map.of(
                        "derivation", Map.of(
                                "encryption", Map.of("secret_size", secrets.derivationEncryptionSecretSize,
                                        "iterations", secrets.derivationEncryptionIterations,
                                        "salt_prefix", secrets.derivationEncryptionSaltPrefix),
                                "authentication", Map.of("enabled", secrets.derivationAuthenticationEnabled,
                                        "secret_size", secrets.derivationAuthenticationSecretSize,
                                        "iterations", secrets.derivationAuthenticationIterations,
                                        "salt_prefix", secrets.derivationAuthenticationSaltPrefix)),
                        "encryption", Map.of(
                                "file", Map.of("key_size", secrets.encryptionFileKeySize, "iv_size", 12),
                                "metadata", Map.of("key_size", secrets.encryptionMetadataKeySize, "iv_size", 12),
                                "device_secret", Map.of("key_size", secrets.encryptionDeviceSecretKeySize, "iv_size", 12)))));
    }

    private void key(Call call) throws Exception {
        ServerState.Grant grant = call.grant(ServerState.API_SCOPE);
        ServerState.Device device = state.device;
        if (!grant.client.equals(device.clientId)) throw new Call.Refused();
        switch (call.method()) {
            case "PUT":
                device.key = call.body();
                call.empty(200);
                return;
            case "GET":
                byte[] key = device.key;
                if (key == null) call.empty(404);
                else call.reply(200, "application/octet-stream", key);
                return;
            default:
                call.unknown(true);
        }
    }
}
