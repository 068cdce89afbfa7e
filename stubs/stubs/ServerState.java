package stubs;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CredentialsBuilder;
import unnamed.SecretsSettings;

/**
 * Stand-in backup server: what it holds in memory. Its one user and the one device that user
 * bootstraps (made at start), the secrets settings it hands out, the OAuth clients (one a
 * bootstrapped device) and the tokens it issued. Endpoint groups keep their own further state.
 */
public final class ServerState {
    /** The user: name, own password, and the password the app derives from it and sends. */
    public static final class User {
        public final UUID id = UUID.randomUUID();
        public final String salt = BackupServer.randomText(12);
        public final String password;
        public volatile String name;
        public volatile String authenticationPassword;

        User(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    /** The device: its node, its OAuth client (made at bootstrap) and its key (pushed encrypted device secret). */
    public static final class Device {
        public final UUID id = UUID.randomUUID();
        public final UUID node = UUID.randomUUID();
        public final String clientId = UUID.randomUUID().toString();
        public volatile String clientSecret;
        public volatile byte[] key;
    }

    /** What an issued token stands for: the user or the device (client), the scope, until when. */
    public static final class Grant {
        public final String subject;
        public final String client;
        public final String scope;
        public final Instant expires;

        Grant(String subject, String client, String scope, Instant expires) {
            this.subject = subject;
            this.client = client;
            this.scope = scope;
            this.expires = expires;
        }
    }

    public static final String API_SCOPE = "api";
    public static final String CORE_SCOPE = "core";
    public static final long TOKEN_SECONDS = 3600;

    public final String address;
    public final User user;
    public final Device device = new Device();
    /** The secrets settings handed out at bootstrap (derivation sizes, iterations and salt prefixes; key sizes). */
    public final SecretsSettings secrets = new SecretsSettings(32, 100000, BackupServer.randomText(6), true, 16, 100000,
            BackupServer.randomText(6), 16, 16, 16);
    /** The bootstrap code of the device, as the server's web interface makes it. */
    private final String bootstrapCode = BackupServer.randomText(6);
    private final Map<String, Grant> tokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();

    ServerState(String address, String userName, String password) {
        this.address = address;
        this.user = new User(userName, password);
        user.authenticationPassword = new CredentialsBuilder(user.id, userName, password.toCharArray(), secrets).build().token();
    }

    public String bootstrapCode() {
        return bootstrapCode;
    }

    /** The grant of an issued, unexpired access token; null for any other. */
    public Grant grant(String token) {
        Grant grant = tokens.get(token);
        return grant != null && grant.expires.isAfter(Instant.now()) ? grant : null;
    }

    /** Issues an access token (and, when refreshable, a refresh token) for the grant; the token reply. */
    public Map<String, Object> issue(String subject, String client, String scope, boolean refreshable) {
        Grant grant = new Grant(subject, client, scope, Instant.now().plusSeconds(TOKEN_SECONDS));
        String token = BackupServer.randomText(24);
        tokens.put(token, grant);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", token);
        reply.put("token_type", "bearer");
        reply.put("expires_in", TOKEN_SECONDS);
        reply.put("scope", scope);
        if (refreshable) {
            String refresh = BackupServer.randomText(24);
            refreshTokens.put(refresh, grant);
            reply.put("refresh_token", refresh);
        }
        return reply;
    }

    /** The grant of the refresh token, which is used up; null when it is unknown. */
    public Grant redeem(String refreshToken) {
        return refreshToken == null ? null : refreshTokens.remove(refreshToken);
    }
}
