/*
 * Times the region-permission check: main sends the same hasGivenRegions query ten times with
 * three fixed region ids and this host's name as the terminal address. For each call it prints the
 * return code with the elapsed milliseconds, then every reply element. The final boolean argument
 * is false for all calls.
 */
package agency.message.perm;

import agency.MidLayerAccessException;

import java.util.Vector;

import support.DataClient;

public class Test2 {
    public Test2() {
    }

    public static void main(String[] args) {
        String db_name = "d5000";
        String scd_name = "d5000";
        String terminal_addr = DataClient.getLocalHostName();
        String oper_name = "oper_1";
        int oper_len = 1;
        String user_alias = "grh_1";
        String rep_spe = "ctx_1";
        String grh_spe = "int_1";
        String region_name = "\u56fd\u8c03.\u5357\u9633";
        String region_type = "st";
        long region_id = 114841790699279870l;
        String tok_name = "tok_1";
        int tok_len = 1;
        boolean check_tgt = false;

        try {
            Vector result = new Vector();
            Vector<Long> regionIds = new Vector<Long>();
            regionIds.add(113997365769142457l);
            regionIds.add(114841790699279870l);
            regionIds.add(117997365769142570l);

            // Repeating the call gives ten timings, so the first call's cost can be compared with
            // the later ones.
            for (int count = 0; count < 10; count++) {
                long t1 = System.currentTimeMillis();
                Vector ret = PermAgency.hasGivenRegions(db_name, scd_name,
                        terminal_addr, regionIds, check_tgt);
                long t2 = System.currentTimeMillis();

                // The elapsed time is t2 minus t1 in wall-clock milliseconds; for example, t1=1000
                // and t2=1042 print "<code>---42".
                System.out.println(ret.get(0) + "---" + (t2 - t1));
                for (int i = 0; i < ret.size(); i++) {
                    System.out.println( "" + ret.get(i));
                }
            }
        } catch (MidLayerAccessException e) {
            e.printStackTrace();
        }

    }
}
