package com.game.plugin.utils;

import static com.game.plugin.PluginTestSupport.drainSends;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.LocalSocketAddress;
import android.os.Process;

import com.game.plugin.ShadowLocalSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketUtilsTest {

    @Before
    public void setUp() {
        SocketUtils.getIns().connected = false;
        ShadowLocalSocket.written.reset();
    }

    @Test
    public void eachRecordIsLengthNameAndValueLittleEndianOnTheProcessSocket() throws Exception {
        SocketUtils.getIns().send("hp", 7);
        SocketUtils.getIns().send("gold", -2);
        drainSends();

        assertArrayEquals(new byte[]{2, 0, 0, 0, 'h', 'p', 7, 0, 0, 0,
                        4, 0, 0, 0, 'g', 'o', 'l', 'd', (byte) 0xfe, (byte) 0xff, (byte) 0xff, (byte) 0xff},
                ShadowLocalSocket.written.toByteArray());
        assertEquals("com.welvetix.simulatorbattlephysics:" + Process.myPid(), ShadowLocalSocket.lastAddress.getName());
        assertEquals(LocalSocketAddress.Namespace.ABSTRACT, ShadowLocalSocket.lastAddress.getNamespace());
    }

    @Test
    public void aRefusedConnectIsTriedAgainOnTheNextSend() throws Exception {
        ShadowLocalSocket.refusals = 1;
        SocketUtils.getIns().send("hp", 7);
        drainSends();
        assertEquals(0, ShadowLocalSocket.written.size());

        SocketUtils.getIns().send("hp", 8);
        drainSends();
        assertArrayEquals(new byte[]{2, 0, 0, 0, 'h', 'p', 8, 0, 0, 0}, ShadowLocalSocket.written.toByteArray());
    }

    @Test
    public void aFailedWriteLeavesNothingBehindForTheNextRecord() throws Exception {
        ShadowLocalSocket.writeFailures = 1;
        SocketUtils.getIns().send("hp", 7);
        SocketUtils.getIns().send("hp", 8);
        drainSends();
        assertArrayEquals(new byte[]{2, 0, 0, 0, 'h', 'p', 8, 0, 0, 0}, ShadowLocalSocket.written.toByteArray());
    }
}
