/*
 * Lists three connection states: connected, connecting and disconnected.
 */
package com.drasalor.vpn.ui.home;

public enum ConnectState {
    Connected,
    Connecting,
    Disconnected
}
