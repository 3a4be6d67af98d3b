// Stand-in for the shop's server, used for runs and tests: AgentApi (member data, level, bounties,
// promotion income, invitees, verification, payout account, withdrawals, bills, messages). Income
// is worked out from the stored orders, invitees, withdrawals and rules on every call.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static shopserver.ApiError.when;
import static shopserver.State.*;

final class AgentRoutes {
    private static final long PERIOD = 30 * DAY;
    private final State st;

    /** One line of the bills: from_type 1 order profit, 2 promotion, 3 sale bounty, 4 adjustment, 5 withdrawal. */
    private static final class Bill {
        final double money;
        final int fromType;
        final String memo;
        final long time;

        Bill(double money, int fromType, String memo, long time) {
            this.money = m(money);
            this.fromType = fromType;
            this.memo = memo;
            this.time = time;
        }
    }

    /** A return to the inviter on an invitee's completed order. */
    private static final class Return {
        final User from;
        final double money;
        final long time;

        Return(User from, double money, long time) {
            this.from = from;
            this.money = m(money);
            this.time = time;
        }

        Map<String, Object> json() {
            return obj("money", fmt(money), "user_name", from.nick_name, "return_time", time);
        }
    }

    AgentRoutes(State st) {
        this.st = st;
    }

    void register(ShopServer s) {
        s.on("member", "index", r -> distributor(r.user()));
        s.on("member", "profile", r -> distributor(r.user()));
        s.on("member", "edit_profile", this::editProfile);
        s.on("member", "level", this::level);
        s.on("member", "saleBounty", this::saleBounty);
        s.on("member", "bountyRule", r -> obj("bounty_rule", st.bounty_rules));
        s.on("member", "my_invite", r -> obj("qrcode", r.base + "index.php?pf=agent&app=member&act=qrcode&invite_code="
                + r.user().invite_code, "invite_code", r.user().invite_code));
        s.on("member", "qrcode", this::qrcode);
        s.on("member", "userVerify", this::verifyInfo);
        s.on("member", "applyToDisMember", this::applyVerify);
        s.on("member", "updatePayInfo", this::updatePayInfo);
        s.on("default", "getData", r -> obj("message_num", filter(messagesOf(r.user()), x -> x.is_read == 0).size(),
                "cart_num", filter(st.cart, c -> c.user_id.equals(r.user().user_id)).size()));
        s.on("dis_message", "", r -> r.page(map(messagesOf(r.user()), x -> obj("msg_id", x.msg_id, "content", x.content,
                "add_time", x.add_time, "is_read", x.is_read))));
        s.on("dis_message", "update_status", this::readMessage);
        s.on("dis_message", "all_read", r -> {
            messagesOf(r.user()).forEach(x -> x.is_read = 1);
            return ok("操作成功");
        });
        s.on("my_extension", "", this::extension);
        s.on("my_extension", "get_sub_user", this::subUsers);
        s.on("withdraw", "get_account_info", r -> obj("amount", balance(r.user()), "account", accounts(r.user())));
        s.on("withdraw", "apply", this::applyWithdraw);
        s.on("withdraw", "apply_list", this::withdrawRecords);
        s.on("withdraw", "withdraw_list", r -> r.page(map(billsOf(r.user()), b -> obj("money", fmt(Math.abs(b.money)),
                "status", b.money < 0 ? 2 : 1, "from_type", b.fromType, "memo", b.memo, "create_time", b.time))));
    }

    // ---- income rules

    private int bounty(double sale) {
        return st.bounty_rules.stream().filter(x -> sale >= x.volume).mapToInt(x -> x.bonus_amount).max().orElse(0);
    }

    /**
     * Sales of paid orders per 30-day period counted back from now, newest first: period 0 is the
     * running one (its bounty is still pending), period k ends k*30 days ago.
     */
    private Map<Integer, Double> periodSales(User u) {
        Map<Integer, Double> out = new TreeMap<>();
        filter(st.ordersOf(u), State::paid).forEach(o -> out.merge((int) ((now() - o.add_time) / PERIOD), total(o), Double::sum));
        return out;
    }

    private static long periodEnd(int k) {
        return now() - k * PERIOD;
    }

    private static String periodName(int k) {
        return time(periodEnd(k + 1) + DAY, "yyyy.MM.dd") + "-" + time(periodEnd(k), "MM.dd");
    }

    /** Returns (promotion rate) on invitees' completed orders, newest first. */
    private List<Return> returns(User u) {
        List<Return> out = new ArrayList<>();
        for (User v : st.invitees(u)) {
            filter(st.ordersOf(v), o -> o.status == 40).forEach(o -> out.add(new Return(v, total(o) * st.promotion.rate, o.finished_time)));
        }
        out.sort(Comparator.comparingLong((Return x) -> x.time).reversed());
        return out;
    }

    /** Promotion income counts only while the member's last 30 days' sales reach min_sale. */
    private boolean promotionReached(User u) {
        return st.sale30(u) >= st.promotion.min_sale;
    }

    private List<Bill> billsOf(User u) {
        List<Bill> out = new ArrayList<>();
        filter(st.ordersOf(u), o -> o.status == 40 && profit(o) > 0)
                .forEach(o -> out.add(new Bill(profit(o), 1, "订单" + o.order_sn + "利润", o.finished_time)));
        if (promotionReached(u)) {
            returns(u).forEach(x -> out.add(new Bill(x.money, 2, "推广奖励：" + x.from.nick_name, x.time)));
        }
        periodSales(u).forEach((k, sale) -> { // a period's bounty is paid when the period is over
            if (k > 0 && bounty(sale) > 0) {
                out.add(new Bill(bounty(sale), 3, periodName(k) + "代销奖励", periodEnd(k)));
            }
        });
        u.adjust.forEach(a -> out.add(new Bill(a.money, 4, a.memo, ago(a.days_ago))));
        filter(st.withdraws, w -> w.user_id.equals(u.user_id) && w.status != 3)
                .forEach(w -> out.add(new Bill(-w.money, 5, "提现至" + w.bank_name + " " + w.bank_account, w.create_time)));
        out.sort(Comparator.comparingLong((Bill b) -> b.time).reversed());
        return out;
    }

    /** fromType 0: all income (the positive bills). */
    private static double sum(List<Bill> bills, int fromType) {
        return m(bills.stream().filter(b -> fromType == 0 ? b.money > 0 : b.fromType == fromType).mapToDouble(b -> b.money).sum());
    }

    /** What can be withdrawn: all bills added up. */
    private double balance(User u) {
        return m(billsOf(u).stream().mapToDouble(b -> b.money).sum());
    }

    /** sale_profit: the balance get_account_info sends; profit_sub: the withdrawals not refused (bills of type 5). */
    private Object distributor(User u) {
        int grade = st.grade(u);
        List<Bill> bills = billsOf(u);
        return obj("grade", grade, "sale_profit", balance(u), "profit_sub", m(-sum(bills, 5)), "sale", st.sale30(u),
                "total_profit", sum(bills, 0), "nick_name", u.nick_name, "dis_grade_name", st.gradeName(grade),
                "bounty", bounty(periodSales(u).getOrDefault(0, 0.0)), "bounty_rule", st.bounty_rules,
                "invited_code", u.invited_code, "dis_grade_id", grade);
    }

    /** sale: last 30 days; next_sale: what the next level still needs; level: name to threshold. */
    private Object level(Req r) {
        User u = r.user();
        double sale = st.sale30(u);
        Map<String, Integer> levels = new LinkedHashMap<>();
        st.levels.forEach(l -> levels.put(l.name, (int) l.sale));
        Level next = find(st.levels, l -> l.sale > sale);
        return obj("sale", sale, "next_sale", next == null ? 0 : m(next.sale - sale), "user_level", st.gradeName(st.grade(u)), "level", levels);
    }

    /** Per 30-day period: the sales and the bounty they earn by the rules. */
    private Object saleBounty(Req r) {
        Map<Integer, Double> sales = periodSales(r.user());
        List<Object> periods = new ArrayList<>();
        sales.forEach((k, sale) -> periods.add(obj("period", periodName(k), "profit", String.valueOf(bounty(sale)), "sale", fmt(sale))));
        return obj("total_profit", sales.values().stream().mapToInt(this::bounty).sum(), "list_profit", r.page(periods));
    }

    /** Promotion income grouped by day; flag 1 when it counts (sales reach min_sale). */
    private Object extension(Req r) {
        User u = r.user();
        boolean reached = promotionReached(u);
        Map<String, List<Return>> days = new LinkedHashMap<>();
        returns(u).forEach(x -> days.computeIfAbsent(time(x.time, "yyyy-MM-dd"), k -> new ArrayList<>()).add(x));
        List<Object> list = new ArrayList<>();
        days.forEach((day, xs) -> list.add(obj("date", day, "flag", reached ? 1 : 0, "count", fmt(xs.stream().mapToDouble(x -> x.money).sum()),
                "sub_user", map(xs, Return::json))));
        double total = returns(u).stream().mapToDouble(x -> x.money).sum();
        return obj("list", list, "sub_user_count", st.invitees(u).size(), "profit_sub", fmt(reached ? total : 0),
                "min_sale", fmt(st.promotion.min_sale));
    }

    /** The invitees with what each brought in. */
    private Object subUsers(Req r) {
        User u = r.user();
        List<Return> returns = returns(u);
        List<Object> list = map(st.invitees(u), v -> obj("user_name", v.nick_name,
                "money", fmt(returns.stream().filter(x -> x.from == v).mapToDouble(x -> x.money).sum())));
        return obj("list", r.page(list), "count", list.size());
    }

    /** The QR code of a member's invite link, the invite page with the member's invite code. */
    private Object qrcode(Req r) {
        User u = st.byInviteCode(r.str("invite_code"));
        when(u == null, "邀请码不存在");
        return Images.qrcode(r.base + "index.php?pf=wap&app=invite&agent=" + u.invite_code);
    }

    // ---- profile, verification, payout account

    /** The nickname, and the inviter's code, which can be set once. */
    private Object editProfile(Req r) {
        User u = r.user();
        String nick = r.need("nick_name", "昵称不能为空"), code = r.str("invite_code");
        when(nick.length() > 20, "昵称不能超过20个字");
        if (!code.isEmpty() && !code.equalsIgnoreCase(u.invited_code)) {
            User inviter = st.byInviteCode(code);
            when(!u.invited_code.isEmpty(), "邀请码已绑定，不能修改");
            when(inviter == null || inviter == u, "邀请码不存在");
            u.invited_code = inviter.invite_code;
        }
        u.nick_name = nick;
        return ok("修改成功");
    }

    /** One answer for getUserVerify (AgentVerify keys) and getUserVerifyStatus (WithdrawAccount keys). */
    private Object verifyInfo(Req r) {
        User u = r.user();
        Map<String, Object> out = obj("is_verify", u.is_verify);
        for (String k : new String[]{"identity_code", "agent_name", "agent_phone", "agent_email", "im_wechat", "invited_code"}) {
            out.put(k, u.verify.getOrDefault(k, ""));
        }
        out.put("reject_reason", u.is_verify == 2 ? u.verify.getOrDefault("reject_reason", "") : null);
        out.put("identity", find(st.identities, id -> id.get("id").equals(u.verify.get("identity"))));
        out.put("identitys", st.identities);
        for (String k : new String[]{"alipay_account", "alipay_name", "bank_account", "bank_holder", "bank_name"}) {
            out.put(k, u.pay.getOrDefault(k, ""));
        }
        return out;
    }

    /** Stores the application; it stays under review (is_verify 0). */
    private Object applyVerify(Req r) {
        User u = r.user();
        when(u.is_verify == 1, "您已通过认证");
        when(u.is_verify == 0, "认证申请正在审核中，请勿重复提交");
        Map<String, String> v = new LinkedHashMap<>();
        v.put("agent_name", r.need("agent_name", "姓名不能为空"));
        v.put("identity_code", r.need("identity_code", "身份证号不能为空"));
        when(!v.get("identity_code").matches("\\d{15}|\\d{17}[\\dXx]"), "身份证号格式不正确");
        v.put("identity", r.need("identity", "请选择身份标签"));
        when(find(st.identities, id -> id.get("id").equals(v.get("identity"))) == null, "身份标签不存在");
        v.put("agent_phone", r.need("agent_phone", "手机号不能为空"));
        when(!isPhone(v.get("agent_phone")), "手机号格式不正确");
        v.put("agent_email", r.str("agent_email"));
        v.put("im_wechat", r.str("im_wechat"));
        v.put("invited_code", r.str("invited_code"));
        when(!v.get("invited_code").isEmpty() && st.byInviteCode(v.get("invited_code")) == null, "邀请码不存在");
        u.verify = v;
        u.is_verify = 0;
        st.addMessage(u, "您的认证申请已提交，请耐心等待审核。");
        return ok("提交成功");
    }

    /** An Alipay account (account and name) or a bank card (account, bank, holder), or both. */
    private Object updatePayInfo(Req r) {
        User u = r.user();
        String[] keys = {"alipay_account", "alipay_name", "bank_account", "bank_name", "bank_holder"};
        String[] f = {r.str("alipay_account"), r.str("alipay_name"), r.str("bank_account"), r.str("bank_name"), r.str("account_holder")};
        when((f[0].isEmpty() || f[1].isEmpty()) && (f[2].isEmpty() || f[3].isEmpty() || f[4].isEmpty()), "请完整填写支付宝账户或银行卡信息");
        for (int i = 0; i < keys.length; i++) {
            u.pay.put(keys[i], f[i]);
        }
        return ok("保存成功");
    }

    // ---- withdrawals and messages

    private List<Object> accounts(User u) {
        List<Object> out = new ArrayList<>();
        String alipay = u.pay.getOrDefault("alipay_account", ""), bank = u.pay.getOrDefault("bank_account", "");
        if (!alipay.isEmpty()) {
            out.add(obj("type", "alipay", "description", "支付宝 " + alipay + "（" + u.pay.get("alipay_name") + "）"));
        }
        if (!bank.isEmpty()) {
            out.add(obj("type", "bank", "description", u.pay.get("bank_name") + " 尾号" + bank.substring(Math.max(0, bank.length() - 4))));
        }
        return out;
    }

    /** type alipay|bank (an account the member set), money up to the balance; starts at status 0. */
    private Object applyWithdraw(Req r) {
        User u = r.user();
        String type = r.need("type", "请选择提现账户"), money = r.need("money", "请输入提现金额");
        when(!type.matches("alipay|bank") || u.pay.getOrDefault(type + "_account", "").isEmpty(), "提现账户不存在，请先设置提现账户");
        when(!money.matches("\\d+(\\.\\d*)?"), "提现金额格式不正确");
        when(Double.parseDouble(money) <= 0, "提现金额必须大于0");
        when(m(Double.parseDouble(money)) > balance(u), "可提现金额不足");
        Withdraw w = new Withdraw();
        w.id = st.nextId();
        w.user_id = u.user_id;
        w.type = type;
        w.money = m(Double.parseDouble(money));
        w.create_time = now();
        setPayee(w, u);
        st.withdraws.add(w);
        st.addMessage(u, "您的提现申请（" + fmt(w.money) + "元）已提交，请耐心等待处理。");
        return ok("提现申请已提交");
    }

    /** POST with offset/size: the member's records, newest first; GET with id: that one record. */
    private Object withdrawRecords(Req r) {
        User u = r.user();
        List<Withdraw> mine = filter(st.withdraws, w -> w.user_id.equals(u.user_id));
        mine.sort(Comparator.comparingLong((Withdraw w) -> w.create_time).reversed());
        List<Object> records = map(mine, w -> obj("id", w.id, "create_time", w.create_time, "handle_time", w.handle_time,
                "cash_time", w.cash_time, "money", w.money, "bank_account", w.bank_account, "bank_name", w.bank_name,
                "status", w.status, "refuse_reason", w.refuse_reason));
        if (!r.has("id")) {
            return r.page(records);
        }
        Withdraw w = find(mine, x -> x.id.equals(r.str("id")));
        when(w == null, "提现记录不存在");
        return records.get(mine.indexOf(w));
    }

    private List<Message> messagesOf(User u) {
        List<Message> out = filter(st.messages, x -> x.user_id.equals(u.user_id));
        out.sort(Comparator.comparingLong((Message x) -> x.add_time).reversed());
        return out;
    }

    private Object readMessage(Req r) {
        Message msg = find(messagesOf(r.user()), x -> x.msg_id.equals(r.str("msg_id")));
        when(msg == null, "消息不存在");
        msg.is_read = 1;
        return ok("操作成功");
    }
}
