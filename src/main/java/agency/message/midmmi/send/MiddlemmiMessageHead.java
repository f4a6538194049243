/*
 * Builds the send header as a fixed sequence of DataUnits taken from an MMIInformation plus two
 * counts. The sequence is: command, then system, application and picture names each set 40 wide,
 * then call id, refresh cycle, subscribed item count and message length, in the order listed in
 * convertData's comment. setPictureInformation must be called before convertData, since every
 * field but the last two is read from it without a null check.
 */
package agency.message.midmmi.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageHead;

import java.util.Vector;

import pictureeditor.browser.control.MMIInformation;

public class MiddlemmiMessageHead extends SendMessageHead{
	

	/**
	 * 画面所需要的信息
	 */
	private MMIInformation pictureInformation = null;
	

	
	/**
	 * 消息体的长度
	 */
	private int intMessageLength = -1;
	
	/**
	 * 订阅实时数据数据项的个数
	 */
	private int intIndexCount = -1;
	
	public MiddlemmiMessageHead(){

	}
	

	
	/**
	 * 转换成可发送的结构
	 */
	@Override
	public Vector convertData() {

		/*
		 * (1)	标识当前应用处理的命令
		 * (2)	画面所属系统名称 (char[])
		 * (3)	画面所属应用名称 (char[])
		 * (4)	请求编辑的文件 (char[])
		 * (5)	唯一标识客户的ID
		 * (6)	数据刷新周期
		 * (7)	订阅关键参数个数
		 * (8)	报文总长度
		 */
		
		Vector vector = new Vector();
		vector.add(new DataUnit((short)2,(long)this.pictureInformation.getCommand()));
		
		DataUnit tempUnit = new DataUnit(this.pictureInformation.getSysName());
		// Each of the three names is given the same width of 40.
		tempUnit.setDataLength(40);
		vector.add(tempUnit);
		
		tempUnit = new DataUnit(this.pictureInformation.getAppName());	
		tempUnit.setDataLength(40);
		vector.add(tempUnit);
		
		tempUnit = new DataUnit(this.pictureInformation.getPicName());		
		tempUnit.setDataLength(40);
		vector.add(tempUnit);

		vector.add(
			new DataUnit((short)15,this.pictureInformation.getCallID()));
		vector.add(new DataUnit((short)2,(long)this.pictureInformation.getFlushCycle()));
		// Both counts start at -1, so a header converted before setIntIndexCount and
		// setIntMessageLength are called sends -1 in these two fields.
		vector.add(new DataUnit((short)3,(long)this.getIntIndexCount()));
		vector.add(new DataUnit((short)4,(long)this.getIntMessageLength()));
		
		return vector;
	}


	/**
	 * @return the pictureInformation
	 */
	public MMIInformation getPictureInformation() {
		return pictureInformation;
	}


	/**
	 * @param pictureInformation the pictureInformation to set
	 */
	public void setPictureInformation(MMIInformation pictureInformation) {
		this.pictureInformation = pictureInformation;
	}




	/**
	 * @return the intIndexCount
	 */
	public int getIntIndexCount() {
		return intIndexCount;
	}




	/**
	 * @param intIndexCount the intIndexCount to set
	 */
	public void setIntIndexCount(int intIndexCount) {
		this.intIndexCount = intIndexCount;
	}




	/**
	 * @return the intMessageLength
	 */
	public int getIntMessageLength() {
		return intMessageLength;
	}




	/**
	 * @param intMessageLength the intMessageLength to set
	 */
	public void setIntMessageLength(int intMessageLength) {
		this.intMessageLength = intMessageLength;
	}
}
