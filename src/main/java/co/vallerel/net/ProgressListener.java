/*
 * Receives the integer download percentage as a response body is read.
 */
package co.vallerel.net;

public interface ProgressListener {
    void onProgress(int progress);
}
