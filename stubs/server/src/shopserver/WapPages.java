// Stand-in for the shop's server, used for runs and tests: the small web pages behind share links
// (goods at a member's resale prices, a shared brand or category) and the app's article links.
package shopserver;

final class WapPages {
    private WapPages() {
    }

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
        } else {
            title = "收入说明";
            body.append("<p>代销收入：顾客通过您分享的链接下单并确认收货后，销售价与代销价之差计入您的收入。</p>")
                    .append("<p>代销奖励：每月代销额达到奖励规则的档位即可获得对应奖励。</p>")
                    .append("<p>推广收入：您邀请的会员完成订单后，您可获得订单金额的一定比例作为推广奖励。</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body
                + (agent == null ? "" : "<p>分享人：" + agent.nick_name + "</p>") + "</body></html>";
    }
}
