package app.telvirix;

import java.io.InputStream;

import app.channel.ChannelBase;
import app.transport.scheduling.DispatchRunnable;

public final class ReadThread extends Thread {
    public final Connection connection;
    public final ChannelBase channel;

    public ReadThread(ServerChannel serverChannel, Connection connection) {
        this.channel = serverChannel;
        this.connection = connection;
        setName("TelviRix Read");
    }

    @Override
    public final void run() {
        byte[] header = new byte[]{0, 0, 0, 0};
        byte[] body = new byte[2000];

        while (true) {
            if (!connection.isConnected()) {
                break;
            }
            try {
                InputStream input = connection.input;
                if (input != null && input.read(header, 0, 4) == 4) {
                    // 4-byte big-endian length prefix
                    int len = 0;
                    for (int i = 0; i < 4; i++) {
                        len += ((header[i] & 255) << ((3 - i) * 8));
                    }
                    if (len > 0 && len <= 2000 && input.read(body, 0, len) == len) {
                        String message = new String(body, 0, len, "UTF-8");
                        AppState state = AppState.instance;
                        if ("disconnect".equals(message)) {
                            AppState.mainHandler.post(new DispatchRunnable(2));
                        } else {
                            AppState.mainHandler.post(() -> System.out.println("TelviRix message: " + message));
                        }
                    }
                } else {
                    Thread.sleep(500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                connection.close();
            }
        }
    }
}
