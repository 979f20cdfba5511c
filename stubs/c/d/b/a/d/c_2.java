// Stand-in for the WeChat SDK's auth request (a sign-in service is not rebuilt here): c_4 is the
// scope, d the state.
package c.d.b.a.d;

public class c_2 {
    public String c_4;
    public String d;
}
