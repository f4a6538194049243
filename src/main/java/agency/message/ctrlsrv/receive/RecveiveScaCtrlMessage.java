/*
 * Reads a reply body of known length from the service connection into memory and wraps the bytes
 * in an MDLInputStream so they can be decoded.
 */
package agency.message.ctrlsrv.receive;

import agency.exception.DataFaultException;
import agency.exception.ProxyFaultException;
import agency.message.base.MessageToReceive;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import mdl.MDLInputStream;

/**
 * 接收安全认证消息校验过程的返回值
 * */
public class RecveiveScaCtrlMessage implements MessageToReceive{

    public RecveiveScaCtrlMessage() {
    }

    @Override
    public Object readData(InputStream ins, int dataLength) throws DataFaultException, IOException, ProxyFaultException {

        // A negative length is rejected, while a length of zero skips the loop and yields an empty
        // stream.
        if(dataLength < 0){
            throw new IOException("invalid data length: " + dataLength);
        }

        // Reads go through a buffer of at most 8192 bytes, so a large declared length is not
        // allocated up front; for example, 20000 bytes take at least three reads of 8192, 8192 and
        // 3616 bytes.
        int chunkSize = Math.min(dataLength, 8192);
        ByteArrayOutputStream received = new ByteArrayOutputStream(chunkSize);
        byte chunk[] = new byte[chunkSize];

        int index = 0;
        int realCount = 0;
        while(index<dataLength){
            int remainLength = Math.min(dataLength-index, chunk.length);

            // read may return fewer bytes than requested, so the loop repeats until index reaches
            // dataLength, and a result of -1 means the stream closed early.
            realCount = ins.read(chunk,0,remainLength);
            if(realCount < 0){
                throw new EOFException("stream ended after " + index + " of " + dataLength + " bytes");
            }
            received.write(chunk,0,realCount);
            index += realCount;
        }

        byte dataBuffer[] = received.toByteArray();


        // The buffer holds exactly dataLength bytes here, because each read asks for no more than
        // what remains and the loop stops exactly at dataLength.
        return new MDLInputStream(dataBuffer,dataLength);
    }
}
