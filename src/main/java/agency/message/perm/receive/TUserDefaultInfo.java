package agency.message.perm.receive;

/**
 * 用户缺省信息
 */
public class TUserDefaultInfo {
    private String card_id; //卡号
    private int group_id; //用户组ID
    private String user_alias; //用户别名
    private int remind_days; //提前提醒天数
    private long expire_date; //失效日期
    private long create_date; //创建日期
    private String user_desc; //用户描述
    private long user_id; //用户ID
    private String user_name; //用户名
    private String user_password; //用户口令

    public String getCard_id() {
        return card_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getUser_alias() {
        return user_alias;
    }

    public int getRemind_days() {
        return remind_days;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public long getCreate_date() {
        return create_date;
    }

    public String getUser_desc() {
        return user_desc;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_password() {
        return user_password;
    }
}
