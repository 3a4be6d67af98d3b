// Stand-in for the shop's server, used for runs and tests: the small web pages behind share links
// (goods at a member's resale prices, a shared brand or category, a member's invite), and the
// articles of the seed data by id.
package shopserver;

final class WapPages {
    static final String NOT_FOUND = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>页面不存在</title></head>"
            + "<body><h2>页面不存在</h2></body></html>";

    private WapPages() {
    }

    /** The page, or null when the server holds none for the request. */
    static String page(Req r, State st) {
        String app = r.str("app");
        StringBuilder body = new StringBuilder();
        String title;
        State.User agent = st.byInviteCode(r.str("agent"));
        if (app.equals("goods") && st.goods(r.str("goods_id")) != null) {
            State.Goods g = st.goods(r.str("goods_id"));
            title = g.goods_name;
            body.append("<img src=\"").append(r.img(g.images.get(0))).append("\" width=\"100%\"/><ul>");
            for (State.Sku s : g.skus) {
                String price = agent == null ? State.fmt(s.price)
                        : agent.agent_prices.getOrDefault(g.goods_id, new java.util.HashMap<>()).getOrDefault(s.spec_id, State.fmt(s.price));
                body.append("<li>").append(st.specText(s)).append("：¥").append(price).append("</li>");
            }
            body.append("</ul>").append(g.description.replace("{IMG}", r.base + "images/"));
        } else if (app.equals("share")) {
            title = "分享好货";
            for (State.Goods g : st.goods) {
                boolean match = r.str("type").equals("brand") ? g.brand_id.equals(r.str("id")) : st.inCategory(g, r.str("id"));
                if (match) {
                    body.append("<p><a href=\"").append(r.base).append("index.php?pf=wap&app=goods&goods_id=").append(g.goods_id)
                            .append("&agent=").append(r.str("agent")).append("\">").append(g.goods_name).append("</a></p>");
                }
            }
        } else if (app.equals("invite") && agent != null) {
            title = "邀请注册";
            body.append("<p>扫码或填写邀请码，一起做代销。邀请码：").append(agent.invite_code).append("</p>");
        } else if (app.equals("article") && st.articles.containsKey(r.str("article_id"))) {
            State.Article a = st.articles.get(r.str("article_id"));
            title = a.title;
            body.append(a.body);
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body
                + (agent == null ? "" : "<p>分享人：" + agent.nick_name + "</p>") + "</body></html>";
    }
}
