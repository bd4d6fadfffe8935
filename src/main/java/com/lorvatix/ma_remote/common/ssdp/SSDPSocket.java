package com.lorvatix.ma_remote.common.ssdp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * SSDP Sender and Receiver
 */

public class SSDPSocket {

    private MulticastSocket multicastSocket;  //多播Socket

    private InetAddress inetAddress;  //多播组

    public SSDPSocket() throws IOException {

        // Binding to 1900 can fail if the port is taken, so the constructor passes IOException to
        // the caller.
        this.multicastSocket = new MulticastSocket(1900);

        this.inetAddress = InetAddress.getByName("239.255.255.250");

        this.multicastSocket.joinGroup(inetAddress);

    }

    public void send(String data) throws IOException {

        DatagramPacket sender  = new DatagramPacket(data.getBytes(), data.length(), inetAddress, 1900);

        multicastSocket.send(sender);

    }

    public DatagramPacket receive() throws IOException {

        // receive blocks until a datagram arrives; anything past 1024 bytes is dropped, and each
        // call makes a new buffer so returned packets do not share data.
        byte[] buf = new byte[1024];

        DatagramPacket datagramPacket = new DatagramPacket(buf,buf.length);

        multicastSocket.receive(datagramPacket);

        return datagramPacket;

    }

    public void close(){

        if(multicastSocket != null){
            multicastSocket.close();
        }

    }


}
