package agency.message.middledata.send;

/**
读表的消息，无消息体数据。
 */
public class OODBREADTB extends MiddleDataMessageBody {

    public OODBREADTB(){
    }

}
