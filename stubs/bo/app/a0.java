// Stand-in for an internal class of the Braze (Appboy) marketing SDK (bo.app.a0, the SDK's own obfuscated
// name): only the members that app/events calls; it holds state and does no marketing work.
package bo.app;

import android.content.Context;

/** Routes SDK events to their handlers; the stand-in keeps them in memory. */
public class a0 {
    public static final String s = "Braze a0";
    public u1 c = new n1();
    public Context d;
    public final ReportSink e = new ReportSink();
    public final ResponseSink f = new ResponseSink();
    public g6 g = new k6();
    public final j1 h = new j1();
    public k1 i;
    public final b2 j = new b2();
    public int flushRequests;

    public a0(Context d) {
        this.d = d;
        this.i = new k1(d);
    }

    public void n() {
    }

    public void o() {
    }

    public void p() {
        flushRequests++;
    }

    public static class ReportSink {
        public p2 last;

        public void a(p2 report, boolean fromServer) {
            last = report;
        }
    }

    public static class ResponseSink {
        public m2 last;

        public void a(m2 data, boolean fromServer) {
            last = data;
        }
    }
}
