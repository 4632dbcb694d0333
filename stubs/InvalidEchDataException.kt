// Stand-in for android.net.ssl.InvalidEchDataException, a class of Android releases newer than the
// SDK Robolectric runs here (35). OkHttp 5.5.1's Android platform catches it in one adapter, and the
// JVM's verifier must load a caught class: without it OkHttp fails to start under Robolectric.
package android.net.ssl

class InvalidEchDataException : Exception()
