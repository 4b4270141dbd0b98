// Stand-in for the Braze (Appboy) marketing SDK's in-app message model (the stand-in shows none).
package com.appboy.models;

import org.json.JSONObject;

public interface IInAppMessage extends IPutIntoJson<JSONObject> {
}
