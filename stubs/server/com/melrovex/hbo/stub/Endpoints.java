// Backend stand-in: one area's set of endpoints, registered on the server at start.
package com.melrovex.hbo.stub;

public interface Endpoints {
    void register(BackendServer server);
}
