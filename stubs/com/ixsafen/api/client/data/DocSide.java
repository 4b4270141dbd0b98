// Stand-in for the identity-check capture SDK (not served): the side of a document.
package com.ixsafen.api.client.data;

public enum DocSide {
    FRONT,
    BACK
}
