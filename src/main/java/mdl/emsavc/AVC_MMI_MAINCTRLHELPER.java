package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class AVC_MMI_MAINCTRLHELPER {

    public static AVC_MMI_MAINCTRL read(MDLInputStream istream) {
            AVC_MMI_MAINCTRL value = new AVC_MMI_MAINCTRL();
            // Read always takes 15 chars and 5 records, whatever sfnum says.
            int arraylength=15;
            value.id_zk = new char[arraylength];
            istream.read_char_array(value.id_zk,0,arraylength);
            value.sfnum = istream.read_int();
            int sfrec=5;
            value.sfrecs = new AVC_MMI_SFREC[sfrec];
            for(int i=0;i< sfrec;i++){
            		value.sfrecs[i] = AVC_MMI_SFRECHELPER.read(istream);
            }
           
            return value;
    }

    public static void write(MDLOutputStream ostream, AVC_MMI_MAINCTRL value) {
            int arraylength=value.id_zk.length;
            // More than 15 chars raises MARSHAL before anything is written. Shorter arrays are
            // padded with zero chars to 15.
            if (15< arraylength) {
                    throw new MARSHAL();
            }
            ostream.write_char_array(value.id_zk,0,arraylength);
            if (arraylength < 15) {
                    ostream.write_char_array(new char[15 - arraylength],0,15 - arraylength);
            }
            ostream.write_int(value.sfnum);
            
            int sfrec_length=value.sfrecs.length;
            // More than 5 records raises MARSHAL, but only after id_zk and sfnum are already on
            // the stream. Fewer are padded with empty records to 5.
            if(5< sfrec_length){
            	throw new MARSHAL();
            }
            for(int i=0;i< sfrec_length;i++){
            	 AVC_MMI_SFRECHELPER.write(ostream, value.sfrecs[i]);
            }
            for(int i=sfrec_length;i< 5;i++){
            	 AVC_MMI_SFRECHELPER.write(ostream, new AVC_MMI_SFREC(new char[0], 0));
            }
    }

}
