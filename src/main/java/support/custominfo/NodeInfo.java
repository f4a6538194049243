package support.custominfo;

import java.util.Date;

/**
 * Status of one node, one row of mng_node_info, filled column by column by NodeInfoSet.
 */
public class NodeInfo extends Info {
    /**
     * Holds the stored long id as decimal text, e.g. 42 becomes "42", matching the NodeInfoSet
     * key.
     */
    private String node_id = null;

    /**
     * String fields stay null until NodeInfoSet sets them.
     */
    private String node_name = null;

    private String net_status = null;

    /**
     * -1 until loaded. NodeInfoSet narrows the stored double to float.
     */
    private float cpu_used = -1;

    /**
     * Same -1 default and double-to-float narrowing as cpu_used.
     */
    private float mem_used = -1;

    private String node_status = null;

    private String net1_status = null;

    private String net2_status = null;

    private String node_type = null;

    private String desc_info = null;

    private String not_use_flag = null;

    /**
     * NodeInfoSet builds this from the stored long, read as milliseconds since the epoch.
     */
    private Date last_report_time = null;

    /**
     * The int fields below keep -1 until loaded. NodeInfoSet casts each stored long to int,
     * keeping only the low 32 bits.
     */
    private int default_area = -1;

    private int cur_area = -1;

    private String db_service_name = null;

    private String db_status = null;

    private int cur_area_value = -1;

    private int system_id = -1;

    private int jljd_area_info = -1;

    private String op_forbid_resp_str = null;

    private int op_forbid_resp_value = -1;

    /**
     * InfoManager matches this name to build a NodeInfoSet.
     */
    public static String getInfoName() {
        return "NodeInfo";
    }

    /**
     * @return Returns the cpu_used.
     */
    public float getCpu_used() {
        return cpu_used;
    }

    /**
     * @param cpu_used
     *            The cpu_used to set.
     */
    public void setCpu_used(float cpu_used) {
        this.cpu_used = cpu_used;
    }

    /**
     * @return Returns the cur_area.
     */
    public int getCur_area() {
        return cur_area;
    }

    /**
     * @param cur_area
     *            The cur_area to set.
     */
    public void setCur_area(int cur_area) {
        this.cur_area = cur_area;
    }

    /**
     * @return Returns the cur_area_value.
     */
    public int getCur_area_value() {
        return cur_area_value;
    }

    /**
     * @param cur_area_value
     *            The cur_area_value to set.
     */
    public void setCur_area_value(int cur_area_value) {
        this.cur_area_value = cur_area_value;
    }

    /**
     * @return Returns the db_service_name.
     */
    public String getDb_service_name() {
        return db_service_name;
    }

    /**
     * @param db_service_name
     *            The db_service_name to set.
     */
    public void setDb_service_name(String db_service_name) {
        this.db_service_name = db_service_name;
    }

    /**
     * @return Returns the db_status.
     */
    public String getDb_status() {
        return db_status;
    }

    /**
     * @param db_status
     *            The db_status to set.
     */
    public void setDb_status(String db_status) {
        this.db_status = db_status;
    }

    /**
     * @return Returns the default_area.
     */
    public int getDefault_area() {
        return default_area;
    }

    /**
     * @param default_area
     *            The default_area to set.
     */
    public void setDefault_area(int default_area) {
        this.default_area = default_area;
    }

    /**
     * @return Returns the desc_info.
     */
    public String getDesc_info() {
        return desc_info;
    }

    /**
     * @param desc_info
     *            The desc_info to set.
     */
    public void setDesc_info(String desc_info) {
        this.desc_info = desc_info;
    }

    /**
     * @return Returns the jljd_area_info.
     */
    public int getJljd_area_info() {
        return jljd_area_info;
    }

    /**
     * @param jljd_area_info
     *            The jljd_area_info to set.
     */
    public void setJljd_area_info(int jljd_area_info) {
        this.jljd_area_info = jljd_area_info;
    }

    /**
     * @return Returns the last_report_time.
     */
    public Date getLast_report_time() {
        return last_report_time;
    }

    /**
     * @param last_report_time
     *            The last_report_time to set.
     */
    public void setLast_report_time(Date last_report_time) {
        this.last_report_time = last_report_time;
    }

    /**
     * @return Returns the mem_used.
     */
    public float getMem_used() {
        return mem_used;
    }

    /**
     * @param mem_used
     *            The mem_used to set.
     */
    public void setMem_used(float mem_used) {
        this.mem_used = mem_used;
    }

    /**
     * @return Returns the net_status.
     */
    public String getNet_status() {
        return net_status;
    }

    /**
     * @param net_status
     *            The net_status to set.
     */
    public void setNet_status(String net_status) {
        this.net_status = net_status;
    }

    /**
     * @return Returns the net1_status.
     */
    public String getNet1_status() {
        return net1_status;
    }

    /**
     * @param net1_status
     *            The net1_status to set.
     */
    public void setNet1_status(String net1_status) {
        this.net1_status = net1_status;
    }

    /**
     * @return Returns the net2_status.
     */
    public String getNet2_status() {
        return net2_status;
    }

    /**
     * @param net2_status
     *            The net2_status to set.
     */
    public void setNet2_status(String net2_status) {
        this.net2_status = net2_status;
    }

    /**
     * @return Returns the node_id.
     */
    public String getNode_id() {
        return node_id;
    }

    /**
     * @param node_id
     *            The node_id to set.
     */
    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    /**
     * @return Returns the node_name.
     */
    public String getNode_name() {
        return node_name;
    }

    /**
     * @param node_name
     *            The node_name to set.
     */
    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    /**
     * @return Returns the node_status.
     */
    public String getNode_status() {
        return node_status;
    }

    /**
     * @param node_status
     *            The node_status to set.
     */
    public void setNode_status(String node_status) {
        this.node_status = node_status;
    }

    /**
     * @return Returns the node_type.
     */
    public String getNode_type() {
        return node_type;
    }

    /**
     * @param node_type
     *            The node_type to set.
     */
    public void setNode_type(String node_type) {
        this.node_type = node_type;
    }

    /**
     * @return Returns the not_use_flag.
     */
    public String getNot_use_flag() {
        return not_use_flag;
    }

    /**
     * @param not_use_flag
     *            The not_use_flag to set.
     */
    public void setNot_use_flag(String not_use_flag) {
        this.not_use_flag = not_use_flag;
    }

    /**
     * @return Returns the op_forbid_resp_str.
     */
    public String getOp_forbid_resp_str() {
        return op_forbid_resp_str;
    }

    /**
     * @param op_forbid_resp_str
     *            The op_forbid_resp_str to set.
     */
    public void setOp_forbid_resp_str(String op_forbid_resp_str) {
        this.op_forbid_resp_str = op_forbid_resp_str;
    }

    /**
     * @return Returns the op_forbid_resp_value.
     */
    public int getOp_forbid_resp_value() {
        return op_forbid_resp_value;
    }

    /**
     * @param op_forbid_resp_value
     *            The op_forbid_resp_value to set.
     */
    public void setOp_forbid_resp_value(int op_forbid_resp_value) {
        this.op_forbid_resp_value = op_forbid_resp_value;
    }

    /**
     * @return Returns the system_id.
     */
    public int getSystem_id() {
        return system_id;
    }

    /**
     * @param system_id
     *            The system_id to set.
     */
    public void setSystem_id(int system_id) {
        this.system_id = system_id;
    }
}
