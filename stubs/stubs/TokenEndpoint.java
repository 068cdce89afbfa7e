package stubs;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Stand-in backup server: the OAuth token endpoint (POST /oauth/token). The client's Basic
 * credentials must be a bootstrapped device's; grants: password (the user's name and the password
 * the app derives), refresh_token (one it issued, used once) and client_credentials (the device).
 * Anything else is refused with 401.
 */
public final class TokenEndpoint {
    private final ServerState state;

    TokenEndpoint(BackupServer server) {
        this.state = server.state;
        server.route("/oauth/token", this::token);
    }

    private void token(Call call) throws Exception {
        if (!call.path().equals("/oauth/token") || !call.method().equals("POST")) {
            call.unknown(call.path().equals("/oauth/token"));
            return;
        }
        String client = client(call.header("Authorization"));
        Map<String, String> form = call.form();
        String scope = form.getOrDefault("scope", ServerState.API_SCOPE);
        String grantType = String.valueOf(form.get("grant_type"));
        ServerState.User user = state.user;
        switch (grantType) {
            case "password":
                if (!user.name.equals(form.get("username")) || !user.authenticationPassword.equals(form.get("password"))) {
                    throw new Call.Refused();
                }
                call.json(200, state.issue(user.id.toString(), client, scope, true));
                return;
            case "refresh_token":
                ServerState.Grant grant = state.redeem(form.get("refresh_token"));
                if (grant == null || !grant.client.equals(client)) throw new Call.Refused();
                call.json(200, state.issue(grant.subject, client, grant.scope, true));
                return;
            case "client_credentials":
                call.json(200, state.issue(client, client, scope, false));
                return;
            default:
                call.json(400, Map.of("error", "unsupported_grant_type"));
        }
    }

    /** The id of the client whose Basic credentials these are; Refused unless they are a bootstrapped device's. */
    private String client(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) throw new Call.Refused();
        String decoded = new String(Base64.getDecoder().decode(authorization.substring("Basic ".length())), StandardCharsets.ISO_8859_1);
        int colon = decoded.indexOf(':');
        ServerState.Device device = state.device;
        if (colon < 0 || device.clientSecret == null || !decoded.substring(0, colon).equals(device.clientId)
                || !decoded.substring(colon + 1).equals(device.clientSecret)) {
            throw new Call.Refused();
        }
        return device.clientId;
    }
}
