/*
 * Holds an array of ONE_WARN_MESSAGE_STRU behind a getter and setter, sharing the array reference
 * rather than copying it; SEQ_WARN_MESSAGE_TYPEHelper prefixes it with its length on the stream.
 */
package mdl.warnservice;

public class SEQ_WARN_MESSAGE_TYPE {
    private ONE_WARN_MESSAGE_STRU[] value;

    public SEQ_WARN_MESSAGE_TYPE(){
    }
    
    public SEQ_WARN_MESSAGE_TYPE(ONE_WARN_MESSAGE_STRU[] value) {
        this.value = value;
    }
    
    public  String toString() {
        // Currently not generated.
        return null;
    }

    public ONE_WARN_MESSAGE_STRU[] getValue() {
        return value;
    }

    public void setValue(ONE_WARN_MESSAGE_STRU[] value) {
        this.value = value;
    }
}
