package stub.server;

import java.io.IOException;
import java.nio.file.Path;

/** The app's endpoints, each answered from the data files and the request (see StubServer). */
class Routes {
    private final Path data;

    Routes(Path data) {
        this.data = data;
    }

    StubServer.Reply answer(StubServer.Request r) throws IOException {
        return null;
    }
}
