/*
 * Counts bytes as a wrapped response body is read and reports the percentage to the listener
 * registered for its URL, then unregisters that listener once the full length is reached.
 */
package co.vallerel.net;

import co.vallerel.utils.LRImgLoadUtil;
import co.vallerel.utils.LogUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private ProgressListener listener;
    private BufferedSource bufferedSource;
    private int widthHeight;
    private String processUrl;

    private static final String TAG = "ProgressResponseBody";

    public ProgressResponseBody(String processUrl,ResponseBody responseBody) {
        this.responseBody = responseBody;
        this.processUrl = processUrl;
        this.widthHeight = 0;
        // Looks up with widthHeight 0, the same key removeListener later derives, so a listener is
        // found only if it was added under the key built from this URL with 0.
        this.listener = ProgressInterceptor.getByKey(LRImgLoadUtil.getRealLoadUrl4Listener(processUrl,widthHeight));
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Wrapping once and caching the source keeps a single byte count however often source() is
        // called.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        long totalBytesRead = 0L;
        int currentProgress;

        ProgressSource(Source source) {
            super(source);

        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long fullLength = responseBody.contentLength();
            if (bytesRead == -1) {
                // End of stream forces the total to the full length, so the final callback reads
                // 100 and the cleanup below runs.
                totalBytesRead = fullLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // For a 2000-byte body after reads totalling 500 bytes, 100f * 500 / 2000 gives 25; an
            // unknown length of -1 gives a negative value, which the fullLength check below keeps
            // from being reported.
            int progress = (int) (100f * totalBytesRead / fullLength);
            LogUtils.d(TAG, "download progress is " + progress);
            if (listener != null && progress != currentProgress && fullLength > 0) {
                listener.onProgress(progress);
            }
            // Clearing the listener stops further callbacks and removes its map entry.
            if (listener != null && totalBytesRead == fullLength) {
                listener = null;
                ProgressInterceptor.removeListener(processUrl,widthHeight);
            }
            currentProgress = progress;
            return bytesRead;
        }
    }
}
