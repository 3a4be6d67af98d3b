// Stand-in for the shop's server, used for runs and tests: CartApi, AddressApi and OrderApi (cart,
// addresses and regions, order preview and submit, order list/detail/express/actions, the pay URL).
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static shopserver.ApiError.when;
import static shopserver.State.*;

final class OrderRoutes {
    private final State st;

    OrderRoutes(State st) {
        this.st = st;
    }

    void register(ShopServer s) {
        s.on("cart", "", this::cart);
        s.on("cart", "add", r -> setQuantity(r, true));
        s.on("cart", "update", r -> setQuantity(r, false));
        s.on("cart", "delete", this::deleteCart);
        s.on("address", "", r -> map(addressesOf(r.user()), this::addressInfo));
        s.on("address", "regions", this::regions);
        s.on("address", "add", r -> ok("添加成功", addressInfo(saveAddress(r, null))));
        s.on("address", "edit", r -> {
            saveAddress(r, address(r, r.str("addr_id")));
            return ok("修改成功");
        });
        s.on("address", "drop", this::dropAddress);
        s.on("order", "", this::preview);
        s.on("order", "cartsubmit", this::submit);
        s.on("my_order", "", this::orders);
        s.on("my_order", "view", this::detail);
        s.on("my_order", "get_express", r -> express(order(r), true));
        s.on("my_order", "confirm", this::confirm);
        s.on("my_order", "cancel", this::cancel);
        s.on("my_order", "delete", this::delete);
        s.on("pay", "newpay", "", this::pay);
    }

    // ---- cart

    private List<CartLine> cartOf(User u) {
        List<CartLine> out = filter(st.cart, c -> c.user_id.equals(u.user_id));
        Collections.reverse(out); // newest first
        return out;
    }

    private Object cart(Req r) {
        int grade = st.grade(r.user());
        return map(cartOf(r.user()), c -> {
            Sku s = st.sku(c.spec_id);
            return obj("rec_id", c.rec_id, "goods_id", s.goods.goods_id, "spec_id", s.spec_id, "item_name", s.goods.goods_name,
                    "specification", st.specText(s), "goods_image", r.img(s.goods.images.get(0)), "price", buyPrice(s, grade),
                    "quantity", c.quantity, "status", s.stock > 0 ? 1 : 0);
        });
    }

    /** add puts quantity more of a spec in the cart; update sets the spec's quantity. */
    private Object setQuantity(Req r, boolean add) {
        User u = r.user();
        Sku s = st.sku(r.str("spec_id"));
        when(s == null, "商品规格不存在");
        int quantity = r.num("quantity", 0);
        when(quantity <= 0, "商品数量必须大于0");
        CartLine line = find(cartOf(u), c -> c.spec_id.equals(s.spec_id));
        when(line == null && !add, "购物车中没有该商品");
        int want = add && line != null ? line.quantity + quantity : quantity;
        when(want > s.stock, "库存不足，仅剩" + s.stock + "件");
        if (line == null) {
            line = new CartLine();
            line.rec_id = st.nextId();
            line.user_id = u.user_id;
            line.spec_id = s.spec_id;
            st.cart.add(line);
        }
        line.quantity = want;
        return ok(add ? "加入购物车成功" : "修改成功");
    }

    private Object deleteCart(Req r) {
        User u = r.user();
        List<String> ids = Arrays.asList(r.need("rec_id", "请选择要删除的商品").split(","));
        when(!st.cart.removeIf(c -> c.user_id.equals(u.user_id) && ids.contains(c.rec_id)), "购物车中没有这些商品");
        return ok("删除成功");
    }

    /** The caller's cart lines named by ids (comma separated rec ids), each in stock. */
    private List<CartLine> chosen(Req r, User u) {
        List<CartLine> out = new ArrayList<>();
        for (String id : r.need("ids", "请选择要结算的商品").split(",")) {
            CartLine line = find(cartOf(u), c -> c.rec_id.equals(id.trim()));
            when(line == null, "购物车商品不存在：" + id);
            Sku s = st.sku(line.spec_id);
            when(s.stock < line.quantity, s.goods.goods_name + "（" + st.specText(s) + "）库存不足");
            out.add(line);
        }
        return out;
    }

    /** Cart lines grouped by store, as order lines at the caller's prices. */
    private Map<String, List<Line>> byStore(List<CartLine> lines, int grade) {
        Map<String, List<Line>> out = new LinkedHashMap<>();
        for (CartLine c : lines) {
            Sku s = st.sku(c.spec_id);
            Line l = new Line();
            l.spec_id = s.spec_id;
            l.quantity = c.quantity;
            l.price = l.agent_price = buyPrice(s, grade);
            out.computeIfAbsent(s.goods.store_id, k -> new ArrayList<>()).add(l);
        }
        return out;
    }

    // ---- addresses

    /** The caller's addresses, the default one first. */
    private List<Address> addressesOf(User u) {
        List<Address> out = filter(st.addresses, a -> a.user_id.equals(u.user_id));
        out.sort((a, b) -> b.is_default - a.is_default);
        return out;
    }

    private Address address(Req r, String id) {
        User u = r.user();
        Address a = st.address(id);
        when(a == null || !a.user_id.equals(u.user_id), id.isEmpty() ? "请选择收货地址" : "收货地址不存在");
        return a;
    }

    private Map<String, Object> addressInfo(Address a) {
        return obj("addr_id", a.addr_id, "region_name", st.regionName(a), "consignee", a.consignee, "phone_mob", a.phone_mob,
                "address", a.address, "ext_region_id_1", a.ext_region_id_1, "ext_region_id_2", a.ext_region_id_2,
                "ext_region_id_3", a.ext_region_id_3, "is_default", a.is_default);
    }

    /** parent_id empty (or 0): provinces; else that region's children (none below a district). */
    private Object regions(Req r) {
        String parent = r.str("parent_id");
        boolean top = parent.isEmpty() || parent.equals("0");
        when(!top && st.region(parent) == null, "地区不存在");
        return map(top ? st.regions : st.region(parent).children, g -> obj("region_id", g.region_id, "region_name", g.region_name));
    }

    /** Adds (a == null) or edits an address from the form; is_default=1 makes it the only default. */
    private Address saveAddress(Req r, Address a) {
        User u = r.user();
        String consignee = r.need("consignee", "收货人不能为空");
        String phone = r.need("phone_mob", "手机号不能为空");
        when(!isPhone(phone), "手机号格式不正确");
        Region r1 = st.region(r.str("ext_region_id_1")), r2 = st.region(r.str("ext_region_id_2")), r3 = st.region(r.str("ext_region_id_3"));
        when(r1 == null || r1.parent != null || r2 == null || r2.parent != r1 || r3 == null || r3.parent != r2, "请选择所在地区");
        String detail = r.need("address", "详细地址不能为空");
        if (a == null) {
            a = new Address();
            a.addr_id = st.nextId();
            a.user_id = u.user_id;
            st.addresses.add(a);
        }
        a.consignee = consignee;
        a.phone_mob = phone;
        a.zipcode = r.str("zipcode");
        a.ext_region_id_1 = r1.region_id;
        a.ext_region_id_2 = r2.region_id;
        a.ext_region_id_3 = r3.region_id;
        a.address = detail;
        List<Address> mine = addressesOf(u);
        boolean makeDefault = r.num("is_default", 0) == 1 || mine.size() == 1;
        for (Address x : mine) {
            x.is_default = x == a ? (makeDefault ? 1 : 0) : makeDefault ? 0 : x.is_default;
        }
        return a;
    }

    private Object dropAddress(Req r) {
        Address a = address(r, r.str("addr_id"));
        st.addresses.remove(a);
        List<Address> rest = addressesOf(r.user());
        if (a.is_default == 1 && !rest.isEmpty()) {
            rest.get(0).is_default = 1;
        }
        return ok("删除成功");
    }

    // ---- preview and submit

    /** The chosen cart lines per store with totals, and the chosen (or default) address. */
    private Object preview(Req r) {
        User u = r.user();
        List<CartLine> lines = chosen(r, u);
        List<Address> mine = addressesOf(u);
        Address a = !r.str("addr_id").isEmpty() ? address(r, r.str("addr_id")) : mine.isEmpty() ? null : mine.get(0);
        double goodsTotal = 0, express = 0;
        List<Object> stores = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byStore(lines, st.grade(u)).entrySet()) {
            double fee = e.getValue().stream().mapToDouble(l -> l.price * l.quantity).sum();
            goodsTotal += fee;
            express += st.shippingFee(e.getKey(), e.getValue());
            stores.add(obj("total_fee", m(fee), "store_id", e.getKey(), "goods", map(e.getValue(), l -> {
                Sku s = st.sku(l.spec_id);
                return obj("goods_name", s.goods.goods_name, "specification", st.specText(s), "quantity", String.valueOf(l.quantity),
                        "price", fmt(l.price), "default_image", r.img(s.goods.images.get(0)));
            })));
        }
        return obj("express_total", m(express), "store", stores, "goods_total", m(goodsTotal), "total_all", m(goodsTotal + express),
                "address", a == null ? null : obj("addr_id", a.addr_id, "consignee", a.consignee, "phone", a.phone_mob, "address", st.fullAddress(a)));
    }

    /** One order (status 11) per store from the chosen cart lines, which leave the cart. */
    private Object submit(Req r) {
        User u = r.user();
        List<CartLine> lines = chosen(r, u);
        Address a = address(r, r.str("address_options"));
        Map<String, String> notes = r.withPrefix("postscript_");
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byStore(lines, st.grade(u)).entrySet()) {
            Order o = new Order();
            o.order_id = st.nextId();
            o.order_sn = time(now(), "yyyyMMdd") + o.order_id;
            o.user_id = u.user_id;
            o.store_id = e.getKey();
            o.addr_id = a.addr_id;
            o.status = 11;
            o.add_time = now();
            o.lines = e.getValue();
            o.shipping_fee = st.shippingFee(o.store_id, o.lines);
            o.postscript = notes.getOrDefault(o.store_id, "");
            o.consignee = a.consignee;
            o.phone_mob = a.phone_mob;
            o.address = st.fullAddress(a);
            for (Line l : o.lines) {
                st.sku(l.spec_id).stock -= l.quantity;
                st.sku(l.spec_id).goods.sales += l.quantity;
            }
            st.orders.add(o);
            ids.add(o.order_id);
        }
        st.cart.removeAll(lines);
        return ok("下单成功", obj("order_id", String.join("_", ids)));
    }

    // ---- orders

    private Order order(Req r) {
        User u = r.user();
        Order o = st.order(r.str("order_id"));
        when(o == null || !o.user_id.equals(u.user_id), "订单不存在");
        return o;
    }

    private List<Object> goodsList(Req r, Order o) {
        return map(o.lines, l -> {
            Sku s = st.sku(l.spec_id);
            return obj("goods_id", s.goods.goods_id, "goods_name", s.goods.goods_name, "quantity", String.valueOf(l.quantity),
                    "price", fmt(l.price), "specification", st.specText(s), "goods_image", r.img(s.goods.images.get(0)));
        });
    }

    /** status -110 (or none) means all; order_type 1 = own purchases, 2 = customers' orders. */
    private Object orders(Req r) {
        String sn = r.str("order_sn"), type = r.str("order_type");
        int status = r.num("status", -110);
        List<Order> found = filter(st.ordersOf(r.user()), o -> o.order_sn.contains(sn) && (status < 0 || o.status == status)
                && (type.isEmpty() || o.is_myself == (type.equals("1") ? 1 : 0)));
        return map(r.page(found), o -> obj("order_id", o.order_id, "order_sn", o.order_sn, "add_time", o.add_time,
                "finished_time", o.finished_time, "profit_time", o.profit_time, "final_amount", total(o),
                "agent_profit_amount", profit(o), "goods_list", goodsList(r, o), "status", o.status, "is_myself", o.is_myself));
    }

    private Object detail(Req r) {
        Order o = order(r);
        Map<String, Object> info = obj("order_id", o.order_id, "order_sn", o.order_sn, "add_time", o.add_time,
                "pay_time", o.pay_time, "expiration_time", o.status == 11 ? o.add_time + DAY : 0,
                "extend", o.status == 30 ? o.hander_time + 10 * DAY : 0, "finished_time", o.finished_time,
                "profit_time", o.profit_time, "hander_time", o.hander_time, "shipping_fee", o.shipping_fee,
                "final_amount", total(o), "goods_amount", goodsAmount(o), "agent_profit_amount", profit(o),
                "postscript", o.postscript, "status", o.status, "payment_name", o.payment_name, "display", o.is_myself,
                "consignee", o.consignee, "address", o.address, "phone_mob", o.phone_mob);
        return obj("express", express(o, false), "order_info", info, "goods_list", goodsList(r, o));
    }

    private Object express(Order o, boolean required) {
        when(o.invoice_no == null && required, "该订单暂无物流信息");
        if (o.invoice_no == null) {
            return null;
        }
        List<Object> traces = map(o.traces, t -> obj("ftime", time(o.hander_time + (long) (t.h * 3600), "yyyy-MM-dd HH:mm:ss"), "context", t.context));
        Collections.reverse(traces); // newest first
        return obj("order_sn", o.order_sn, "invoice_inc", o.invoice_inc, "invoice_no", o.invoice_no, "list", obj("data", traces));
    }

    private Object confirm(Req r) {
        Order o = order(r);
        when(o.status != 30, "只有已发货的订单才能确认收货");
        o.status = 40;
        o.finished_time = now();
        o.profit_time = o.finished_time + 7 * DAY;
        return ok("确认收货成功");
    }

    private Object cancel(Req r) {
        Order o = order(r);
        when(o.status != 11, "只有待付款的订单才能取消");
        o.status = 0;
        o.lines.forEach(l -> st.sku(l.spec_id).stock += l.quantity);
        return ok("订单已取消");
    }

    private Object delete(Req r) {
        Order o = order(r);
        when(o.status != 0 && o.status != 40 && o.status != 50, "只有已完成或已取消的订单才能删除");
        st.orders.remove(o);
        return ok("删除成功");
    }

    /** The pay URL: an Alipay order string or WeChat pay parameters; the orders stay unpaid. */
    private Object pay(Req r) {
        User u = r.user();
        double sum = 0;
        for (String id : r.need("ids", "订单不存在").split(",")) {
            Order o = st.order(id.trim());
            when(o == null || !o.user_id.equals(u.user_id), "订单不存在");
            when(o.status != 11, "订单" + o.order_sn + "不是待付款状态");
            sum += total(o);
        }
        String nonce = UUID.randomUUID().toString().replace("-", ""), code = r.str("payment_code");
        if (code.equals("alipayapp")) {
            return obj("paystring", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp="
                    + time(now(), "yyyy-MM-dd HH:mm:ss") + "&version=1.0&biz_content={\"out_trade_no\":\"" + r.str("ids")
                    + "\",\"total_amount\":\"" + fmt(sum) + "\",\"subject\":\"订单支付\"}&sign=stand-in-" + nonce);
        }
        when(!code.equals("shtwxpay"), "不支持的支付方式：" + code);
        return obj("payinfo", obj("appId", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "prepayId", "wx" + nonce,
                "noncestr", nonce.substring(0, 16), "packageStr", "Sign=WXPay", "sign", nonce.toUpperCase(),
                "timestamp", String.valueOf(now())));
    }
}
