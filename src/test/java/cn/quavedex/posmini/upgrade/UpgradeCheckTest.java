package cn.quavedex.posmini.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.util.SpCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import upgradeserver.UpgradeServer;

/**
 * The update check: a server whose latest release is the running version answers "not updated";
 * an update server that can't be reached gives code 100.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void noNewerVersionAndNoServer() throws Exception {
        Path data = folder.newFile("upgradeserver.json").toPath();
        Files.write(data, ("{\"releases\": [{\"type\": \"android\", \"name\": \"px_waiter\", \"versionCode\": "
                + UpgradeEnvironment.getVersion() + ", \"versionName\": \"2.12.9\"}]}").getBytes());
        // Port 0 lets the server take a free port; getAddress() is then stored as the update host.
        UpgradeServer server = new UpgradeServer(data, 0);
        server.start();
        SpCache cache = new SpCache(RuntimeEnvironment.getApplication());
        try {
            cache.put(UpgradeEnvironment.KEY_UPGRADE_HOST, server.getAddress());
            ObjectData<UpdateInfo.VersionInfo> latest = UpgradeManager.check();
            assertEquals(0, latest.code);
            assertFalse(latest.object.isUpdated());
        } finally {
            server.stop();
        }

        int closed;
        // The port was free a moment ago and nothing listens on it once the socket closes, so the
        // check cannot connect.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        cache.put(UpgradeEnvironment.KEY_UPGRADE_HOST, "http://127.0.0.1:" + closed);
        ObjectData<UpdateInfo.VersionInfo> none = UpgradeManager.check();
        // An unreachable host gives code 100 and no version object.
        assertEquals(100, none.code);
        assertNull(none.object);
    }
}
