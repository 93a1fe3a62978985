package pelnedor.landareaconverter.TokanData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the app-list server. Its base address is the system property appstore.url, by default
 * http://appstore.example/, the host the screens load the app icons from.
 */
public class CallAPI {

    public interface ResultCallBack {
        void onSuccess(int code, String response);

        void onFailure(int code, String message);

        void onCancelled();
    }

    /**
     * A blocking GET of the base address plus path, so callers run it on a worker thread. A 2xx
     * reply is a success with its body; any other reply is a failure with its code, and a
     * connection that fails is a failure with code -1. The screens pass "" and false for param and
     * flag, which the server needs no value for.
     */
    public static void callGet(String param, String path, boolean flag, ResultCallBack callBack) {
        int code = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("appstore.url", "http://appstore.example/") + path).openConnection();
            code = connection.getResponseCode();
            if (code / 100 == 2) {
                callBack.onSuccess(code, read(connection.getInputStream()));
            } else {
                callBack.onFailure(code, connection.getResponseMessage());
            }
            connection.disconnect();
        } catch (IOException e) {
            callBack.onFailure(code, e.toString());
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
