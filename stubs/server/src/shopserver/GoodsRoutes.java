// Stand-in for the shop's server, used for runs and tests: GoodsApi and AppStartApi (home, splash,
// categories, brands, search, sorted lists, goods detail, resale prices, share links, demands).
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import static shopserver.ApiError.when;
import static shopserver.State.*;

final class GoodsRoutes {
    private static final Comparator<Goods> NEWEST = Comparator.comparingLong((Goods g) -> g.add_time).reversed();
    private final State st;

    GoodsRoutes(State st) {
        this.st = st;
    }

    void register(ShopServer s) {
        s.on("default", "app_start", r -> obj("start_pic_url", r.img(st.start_page.image), "start_url", st.start_page.url));
        s.on("default", "category_all", this::categories);
        s.on("default", "app_default", r -> obj("turn", map(st.banners, b -> obj("hot_goods_image_url", r.img(b.image),
                "hot_goods_url", b.url)), "goods_list", summaries(r, r.page(newestIf(r, st.goods)))));
        s.on("default", "dis_brand_all", this::brands);
        s.on("search", "", this::search);
        s.on("goods_tag", "*", this::tagged);
        s.on("goods", "", this::detail);
        s.on("goods", "goods_desc", r -> goods(r).description.replace("{IMG}", r.base + "images/"));
        s.on("goods", "agent_spec_view", this::agentSpecs);
        s.on("goods", "agent_spec_edit", this::saveAgentSpecs);
        s.on("goods", "get_link", this::link);
        s.on("search", "demand", this::demand);
        s.on("search", "demand_list", r -> r.page(map(filter(st.demands, d -> d.user_id.equals(r.user().user_id)),
                d -> obj("add_time", d.add_time, "content", d.content, "phone_mob", d.phone_mob))));
        s.on("m_seller", "update", "PaymentChoice", r -> obj("payment", st.payment_choice));
    }

    private Goods goods(Req r) {
        Goods g = st.goods(r.str("goods_id"));
        when(g == null, "商品不存在");
        return g;
    }

    /** Verified members only: resale prices and share links. */
    private User agent(Req r) {
        User u = r.user();
        when(st.grade(u) <= 0, "请先完成代销商认证");
        return u;
    }

    private static DoubleSummaryStatistics range(Goods g, ToDoubleFunction<Sku> price) {
        return g.skus.stream().mapToDouble(price).summaryStatistics();
    }

    /** Retail price range and the caller's level price range (0 before verification). */
    private List<Object> summaries(Req r, List<Goods> list) {
        int grade = st.grade(r.userOrNull());
        return map(list, g -> {
            DoubleSummaryStatistics p = range(g, s -> s.price), d = range(g, s -> levelPrice(s, grade));
            return obj("goods_id", g.goods_id, "goods_name", g.goods_name, "default_image", r.img(g.images.get(0)),
                    "low_price", p.getMin(), "high_price", p.getMax(), "low_dis_price", d.getMin(), "high_dis_price", d.getMax());
        });
    }

    /** is_new=1 lists the newest goods first. */
    private static List<Goods> newestIf(Req r, List<Goods> list) {
        List<Goods> out = new ArrayList<>(list);
        if (r.num("is_new", 0) == 1) {
            out.sort(NEWEST);
        }
        return out;
    }

    /** First level, then per first level its groups (second level) with their leaves (third level). */
    private Object categories(Req r) {
        Map<String, Object> sec = new LinkedHashMap<>();
        st.categories.forEach(c -> sec.put(c.cate_id, map(c.children, group -> obj("cate_name", group.cate_name, "children",
                map(group.children, leaf -> obj("cate_id", leaf.cate_id, "cate_name", leaf.cate_name, "app_icon", r.img(leaf.icon)))))));
        return obj("cate_first", map(st.categories, c -> obj("cate_id", c.cate_id, "cate_name", c.cate_name, "app_icon", r.img(c.icon))),
                "cate_sec", sec);
    }

    private Object brands(Req r) {
        Map<String, List<Object>> all = new LinkedHashMap<>();
        st.brands.forEach(b -> all.computeIfAbsent(b.tag, k -> new ArrayList<>()).add(brand(r, b)));
        return obj("recommend", map(filter(st.brands, b -> b.recommend), b -> brand(r, b)), "all", all, "tag", new ArrayList<>(all.keySet()));
    }

    private static Object brand(Req r, Brand b) {
        return obj("brand_id", b.brand_id, "brand_name", b.brand_name, "ext_logo", r.img(b.logo));
    }

    /** keywords match the name; cate_id matches goods in that category at any level. */
    private Object search(Req r) {
        String words = r.str("keywords").toLowerCase(), cate = r.str("cate_id"), brand = r.str("brand_id");
        return summaries(r, r.page(filter(newestIf(r, st.goods), g -> g.goods_name.toLowerCase().contains(words)
                && (cate.isEmpty() || st.inCategory(g, cate)) && (brand.isEmpty() || brand.equals(g.brand_id)))));
    }

    /** The three sorted lists: newest first, highest commission first, best selling first. */
    private Object tagged(Req r) {
        String act = r.str("act");
        Comparator<Goods> order = act.equals("new_goods") ? NEWEST
                : act.equals("high") ? Comparator.comparingDouble(g -> g.skus.get(0).dis_price - g.skus.get(0).price)
                : act.equals("hot") ? Comparator.comparingInt((Goods g) -> -g.sales) : null;
        when(order == null, "未知的商品标签：" + act);
        List<Goods> list = filter(st.goods, g -> g.tags.contains(act));
        list.sort(order);
        return summaries(r, r.page(list));
    }

    private Map<String, Object> sku(Sku s) {
        return obj("spec_id", s.spec_id, "spec_1_id", s.color, "spec_2_id", s.size, "spec_1", optName(s.goods.colors, s.color),
                "spec_2", optName(s.goods.sizes, s.size), "stock", s.stock, "seller_price", fmt(s.price), "dis_price", s.dis_price,
                "dis_diamonds_price", s.dis_diamonds_price, "dis_gold_price", s.dis_gold_price);
    }

    /** dis prices: the caller's level; next_dis prices: the level above (0 at the top level). */
    private Object detail(Req r) {
        Goods g = goods(r);
        int grade = st.grade(r.userOrNull()), next = grade >= 3 ? 0 : grade + 1;
        DoubleSummaryStatistics p = range(g, s -> s.price), d = range(g, s -> levelPrice(s, grade)), n = range(g, s -> levelPrice(s, next));
        return obj("goods_name", g.goods_name, "color", map(g.colors, o -> obj("spec_1_id", o.id, "spec_1", o.name)),
                "max_seller_price", p.getMax(), "min_seller_price", p.getMin(), "max_dis_price", d.getMax(), "min_dis_price", d.getMin(),
                "max_next_dis_price", n.getMax(), "min_next_dis_price", n.getMin(), "_images", map(g.images, i -> obj("image_url", r.img(i))),
                "_specs", map(g.skus, this::sku), "spec", map(g.sizes, o -> obj("spec_2_id", o.id, "spec_2", o.name)),
                "stock", g.skus.stream().mapToInt(s -> s.stock).sum(), "free_freight", g.free_freight,
                "user_info", obj("dis_grade_id", grade, "level", grade));
    }

    /** Each SKU with the member's cost (dis_price) and the member's saved resale price. */
    private Object agentSpecs(Req r) {
        User u = agent(r);
        Goods g = goods(r);
        Map<String, String> saved = u.agent_prices.getOrDefault(g.goods_id, new LinkedHashMap<>());
        return obj("ext_dis_settle", g.ext_dis_settle, "spec", map(g.skus, s -> {
            Map<String, Object> m = sku(s);
            m.put("dis_price", levelPrice(s, st.grade(u)));
            m.put("seller_price", saved.getOrDefault(s.spec_id, fmt(s.price)));
            return m;
        }));
    }

    /** Saves seller_price[spec_id] fields and answers the goods' share link. */
    private Object saveAgentSpecs(Req r) {
        User u = agent(r);
        Goods g = goods(r);
        when(g.ext_dis_settle != 1, "该商品不支持修改代销价");
        Map<String, String> prices = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.withPrefix("seller_price[").entrySet()) {
            String specId = e.getKey().replace("]", "");
            Sku s = st.sku(specId);
            when(s == null || s.goods != g, "规格不存在：" + specId);
            when(!e.getValue().matches("\\d+(\\.\\d*)?"), "价格格式不正确");
            when(Double.parseDouble(e.getValue()) < levelPrice(s, st.grade(u)), "销售价必须大于等于代销价");
            prices.put(specId, fmt(Double.parseDouble(e.getValue())));
        }
        when(prices.isEmpty(), "请设置代销价格");
        u.agent_prices.computeIfAbsent(g.goods_id, k -> new LinkedHashMap<>()).putAll(prices);
        return ok("保存成功", obj("url", r.base + "index.php?pf=wap&app=goods&goods_id=" + g.goods_id + "&agent=" + u.invite_code));
    }

    /** A share link for a category or brand (type category|brand, id). */
    private Object link(Req r) {
        User u = agent(r);
        String id = r.str("id"), type = r.str("type");
        when(!(type.equals("category") ? st.category(id) != null : type.equals("brand") && find(st.brands, b -> b.brand_id.equals(id)) != null),
                "分享的分类或品牌不存在");
        return r.base + "index.php?pf=wap&app=share&type=" + type + "&id=" + id + "&agent=" + u.invite_code;
    }

    private Object demand(Req r) {
        User u = r.user();
        Demand d = new Demand();
        d.phone_mob = r.need("phone_mob", "手机号不能为空");
        when(!isPhone(d.phone_mob), "手机号格式不正确");
        d.content = r.need("content", "需求内容不能为空");
        d.user_id = u.user_id;
        d.add_time = now();
        st.demands.add(0, d); // newest first
        return ok("提交成功");
    }
}
