// Stand-in for the hospital booking site, which can't be had here. It answers the pages the app
// names with a small page (paths matched case-insensitively), 404 otherwise. The app reaches it
// with no change to its URLs, through Java's proxy settings pointed at this server.
// Run: java stubs/BookingServer.java PORT
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class BookingServer {
	static final Map<String, String> PAGES = Map.of(
			"/mobileui/yygh/app/login.aspx", "<form method=post>用户名 <input name=username> 密码 <input type=password name=password>"
					+ " <input type=submit value=登录></form><a href=yhzc.aspx>注册</a> <a href=sfyz.aspx>身份验证</a>",
			"/mobileui/yygh/app/yhzc.aspx", "用户注册",
			"/mobileui/yygh/app/sfyz.aspx", "身份验证",
			"/mobileui/yygh/app/ksxz.aspx", "科室选择 <input id=d onclick=ProxyBridge.getDateTime()>"
					+ "<script>function setDateTime(o){d.value=o.date}</script>",
			"/mobileui/grzx/app/grzx.aspx", "个人中心",
			"/mobileui/lxfsmb1.aspx", "联系方式");

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String page = PAGES.get(exchange.getRequestURI().getPath().toLowerCase());
			byte[] body = ("<html><meta charset=utf-8><body>" + (page == null ? "404" : page) + "</body></html>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("booking site stand-in on 127.0.0.1:" + args[0]);
	}
}
