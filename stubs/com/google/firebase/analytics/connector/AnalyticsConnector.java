// Stand-in for Firebase's AnalyticsConnector: the interface the analytics connector offers (no
// member of it is called here).
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector {
}
