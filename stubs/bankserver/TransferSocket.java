/*
 * Stand-in for the bank's transfer WebSocket (/websockettransfers/websocket/): the app opens it for an instant payment,
 * reads the socket's id there, sends the transfer with that id, then reads there whether the bank executed it. The
 * JDK's HTTP server that answers the REST calls can't turn a connection into a WebSocket: the socket is served by a
 * Java-WebSocket server on its own loopback port, to which the HTTP server sends the socket's path (see TransfersApi).
 */
package bankserver;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static bankserver.BankServer.GSON;
import static bankserver.BankServer.obj;

final class TransferSocket extends WebSocketServer {

    private final Bank bank;
    /** The open sockets by their id. */
    private final Map<String, WebSocket> open = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    TransferSocket(Bank bank, String host) {
        super(new InetSocketAddress(host, 0));
        this.bank = bank;
        setReuseAddr(true);
    }

    /** Starts the server and returns it once it listens. */
    TransferSocket listen() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
        return this;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** A new socket is given its id, which the transfer sent for it carries. */
    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String id;
        synchronized (bank) {
            id = bank.nextId("WS");
        }
        socket.setAttachment(id);
        open.put(id, socket);
        socket.send(GSON.toJson(obj("id", id)));
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        String id = socket.getAttachment();
        if (id != null) open.remove(id);
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) started.countDown();
    }

    /** Tells the socket with this id whether the bank executed its transfer, and the bank's reason when it did not. */
    void report(String id, boolean executed, String error) {
        WebSocket socket = id == null ? null : open.get(id);
        if (socket != null && socket.isOpen()) socket.send(GSON.toJson(obj("transaction", executed ? "OK" : "KO", "error", error)));
    }
}
