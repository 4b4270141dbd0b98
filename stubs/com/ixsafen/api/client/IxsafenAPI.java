// Stand-in for the identity-check capture SDK (not served): the client of its server.
package com.ixsafen.api.client;

public class IxsafenAPI {
}
