// A plain stand-in for the ad network's SDK: a download confirmation, never raised here.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
