/*
 * Parses a MIDHS curve reply from a blocking stream into one Vector: first the error number and
 * the point count, each wrapped in a one-element Vector, then one MidhsData per point. readData
 * fills the instance fields as it reads, so after a call they hold the header values and the last
 * point read. MidhsService.receiveCurveData uses this reader for select requests.
 */
package agency.message.midhs.receive;

import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.midhs.MidhsData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 历史保留库本地连接器应答消息读类。
 */
public class ReceiveMidhsDataMessage implements MessageToReceive {

   private int errorNo = 0;

   /**
    * Stays -1 until readData reads the count; a count of zero or less makes the point loop run no
    * times, leaving only the two header entries.
    */
   private int sum = -1;

   private int isNull = -1;

   private float yValue = -1.0f;

   private long xValue = -1L;

   private int quality = -1;

   /**
    * Built up by readData and returned as is; a reply with 3 points yields 5 entries: [errorNo],
    * [sum], then 3 MidhsData.
    */
   private Vector<Object> rawData = new Vector<Object>();

   public ReceiveMidhsDataMessage() {
         super();
    }


   /**
    * 根据接收到的信息读取相应的数据编码，此方法为阻塞式的。
    * 返回从中间件接收的信息包含： <错误号> <记录数> <各数据点>
    * 
    * @param input 输入流
    * @param length 流的实际长度
    * @return 接收的实际数据
     */
   @Override
   public Object readData(InputStream input, int length) throws IOException {

      BufferTool dataReceiver = new BufferTool(input);

      DataUnit errString = new DataUnit((short) 4, -1L);
      dataReceiver.read(errString);
      // The error number is only stored here, not checked; callers find it in the first entry of
      // the result.
      setErrorNo((int) errString.getLongData());
      Vector temp1 = new Vector(1);
      temp1.add(getErrorNo());
      this.rawData.add(temp1);
      DataUnit errString0 = new DataUnit((short) 4, -1L);
      dataReceiver.read(errString0);
      setSum((int) errString0.getLongData());
      Vector temp2 = new Vector(1);
      temp2.add(getSum());
      this.rawData.add(temp2);
      for (int i = 0; i < getSum(); ++i) {
         MidhsData data = new MidhsData();

         // Each point's fields must be read in this wire order: valid flag, quality, value, an
         // unused field, then time.
         DataUnit errString1 = new DataUnit((short) 4, -1L);
         dataReceiver.read(errString1);
         setIsNull((int) errString1.getLongData());
         
         DataUnit errString4 = new DataUnit((short) 4, -1L);
         dataReceiver.read(errString4);
         setQuality((int) errString4.getLongData());

         DataUnit errString2 = new DataUnit((short) 6, -1L);
         dataReceiver.read(errString2);
         // The value arrives as a type-6 unit read as a double and is narrowed to float for
         // MidhsData.
         setYValue((float) errString2.getDoubleData());
         
         DataUnit errString3 = new DataUnit((short) 4, -1L);
         dataReceiver.read(errString3);
         // This field is read only to move the stream past it, so that the time which follows
         // lines up; its value is dropped.
         errString3.getLongData();
         
         DataUnit errString5 = new DataUnit((short) 15, -1L);
         dataReceiver.read(errString5);
         setXValue(errString5.getLongData());

         // Values reach the point through the instance fields, so those fields end holding the
         // final point's values.
         data.setValidFlag(getIsNull());
         data.setQuality(getQuality());
         data.setYValue(getYValue());
         data.setXValue(getXValue());

         this.rawData.add(data);
      }
      return this.rawData;
   }


   
   public void setErrorNo(int errorNo) {
      this.errorNo = errorNo;
   }

   public int getErrorNo() {
      return this.errorNo;
   }


   public void setSum(int sum) {
      this.sum = sum;
   }

   public int getSum() {
      return this.sum;
   }


   public void setIsNull(int isNull) {
      this.isNull = isNull;
   }


   public int getIsNull() {
      return this.isNull;
   }


   public void setYValue(float yValue) {
      this.yValue = yValue;
   }

   public float getYValue() {
      return this.yValue;
   }


   public void setXValue(long xValue) {
      this.xValue = xValue;
   }

   public long getXValue() {
      return this.xValue;
   }


   public void setQuality(int quality) {
      this.quality = quality;
   }

   public int getQuality() {
      return this.quality;
   }
}
