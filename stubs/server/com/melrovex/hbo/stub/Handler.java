// Backend stand-in: answers one request of the app's REST server.
package com.melrovex.hbo.stub;

public interface Handler {
    Reply handle(Call call) throws Exception;
}
