/*
 * Decodes a verification reply from a stream as three fixed-width text fields: a 4-byte result
 * code, a 4-byte return code and a 128-byte description. Each value is kept both as a parsed field
 * and as a DataUnit appended to the vector that readData returns.
 */
package agency.message.verifyopt.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.verifyopt.VerifyOptStaticFinals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class VerifyOptRuleReceiveMessage implements MessageToReceive {

    /**
     * Result and return code start at RESULT_ERROR (-1), so they keep that value until readData
     * parses a reply.
     */
    private int result = VerifyOptStaticFinals.RESULT_ERROR; //结果码
    private int retcode = VerifyOptStaticFinals.RESULT_ERROR;//返回码
    private String retdescr = null; //返回信息
    /**
     * The vector is an instance field and each readData call appends three more units, so reading
     * twice with one instance returns six entries.
     */
    private Vector<DataUnit> data = new Vector<DataUnit>(); //开关动作 返回数据
    /**
     * 读取消息
     *
     * @param in     将要接收数据的输入流
     * @param length 数据包的长度
     * @return 解码后的数据
     * @throws IOException        发生IO错误
     * @throws DataFaultException 读取数据错误
     */
    public Object readData(InputStream in, int length) throws IOException, DataFaultException {
        BufferTool dataIn = new BufferTool(in);

        //结果码
        DataUnit resultUnit = new DataUnit(new byte[4]);
        dataIn.read(resultUnit);
        String info_result = new String(resultUnit.getByteData()).trim();
        // String.trim strips spaces and NUL padding, so a field holding "1" plus three NULs parses
        // as 1; a blank or non-numeric field makes Integer.parseInt throw NumberFormatException.
        this.setResult(Integer.parseInt(info_result));
        DataUnit resultUnit2 = new DataUnit(info_result);
        data.add(resultUnit2);

        //返回码
        DataUnit retcodeUnit = new DataUnit(new byte[4]);
        dataIn.read(retcodeUnit);
        String info_retcode = new String(retcodeUnit.getByteData()).trim();
        this.setRetcode(Integer.parseInt(info_retcode));
        DataUnit retcodeUnit2 = new DataUnit(info_retcode);
        data.add(retcodeUnit2);

        //返回信息
        DataUnit descrUnit = new DataUnit(new byte[128]);
        dataIn.read(descrUnit);
        String info_retdescr = new String(descrUnit.getByteData()).trim();
        this.setRetdescr(info_retdescr);
        DataUnit descrUnit2 = new DataUnit(info_retdescr);
        data.add(descrUnit2);
        return data;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getRetdescr() {
        return retdescr;
    }

    public void setRetdescr(String retdescr) {
        this.retdescr = retdescr;
    }
}
