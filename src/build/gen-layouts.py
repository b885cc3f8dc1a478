#!/usr/bin/env python3
"""Writes src/main/res/layout/*.xml from the binding classes (run by hand, the XML is committed).
usage: gen-layouts.py [PROJECT_DIR]
Each layout holds just the views its binding class binds, of the declared types, with the ids it
looks up: ViewBinding classes (`id = R.id.x; T v = ViewBindings.findChildViewById(rootView, id)`,
root type from getRoot(), `XBinding.bind(v)` -> <include>), DataBinding *BindingImpl classes
(root tagged layout/<name>_0, expression views tagged binding_N, sViewsWithIds views by id).
Bound views are stacked in one vertical LinearLayout inside the root (or in the root when it is one)."""
import glob, os, re, sys

base = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "..")
java = os.path.join(base, "src/main/java")
out_dir = os.path.join(base, "src/main/res/layout")
# types that cannot hold the stacked children
NO_CHILDREN = {"RecyclerView", "ViewPager2", "ViewPager", "FragmentContainerView", "ImageView",
               "TextView", "TabLayout", "DslTabLayout", "ComposeView", "WebView", "Banner"}


UI = "me.ktx.helper.widget.alpha."
# views the code looks up by id outside the binding classes (findViewById / adapter getView / onClick
# after inflating R.layout.x), added to those layouts
EXTRA = {
    "layout_empty": [("btnRetry", "TextView")],
    "layout_error": [("btnRetry", "TextView")],
    "layout_loading": [("btnRetry", "TextView")],
    "layout_bubble_dialog": [("iv_loading", "ImageView"), ("tv_title", "TextView")],
    "pop_permission_tip": [("tv_title", "TextView"), ("tv_content", "TextView")],
    "view_home_img": [("img", "ImageView"), ("imgTag", "ImageView")],
    "item_select_user_tag": [("tv_time", "TextView")],
    "umcsdk_login_auth": [("other_login_btn", "TextView")],
    "item_select_image_view": [("delImage", "ImageView")],
    "item_select_photo_image_view": [("delImage", "ImageView")],
    "layout_view_grid_list_pager": [("page", "androidx.recyclerview.widget.RecyclerView"),
                                    ("dotsIndicator", "me.ktx.helper.widget.indicator.DotsIndicator")],
    "item_room_gift_dialog": [("ivBlindBoxDesc", "ImageView")],
    "view_gift_effect": [("gift_a_container", "androidx.constraintlayout.widget.ConstraintLayout"),
                         ("gift_b_container", "androidx.constraintlayout.widget.ConstraintLayout"),
                         ("gift_c_container", "androidx.constraintlayout.widget.ConstraintLayout"),
                         ("roomOnlineView", "com.lanvetor.live.ui.room.view.RoomOnlineView"),
                         ("roomBroadcastView", "com.lanvetor.live.ui.room.view.RoomBroadcastView")],
    "view_class_tab": [("icon", UI + "UIImageView"), ("tvTabName", UI + "UITextView")],
    "view_main_room_tab": [("llTab", "LinearLayout"), ("tvTabName", "TextView")],
    "item_open_box": [("iv_box", "ImageView")],
    "view_room_user": [("iv_user", UI + "UIImageView"), ("iv_rank", "ImageView")],
    "item_pop_coupons_list": [("llCouponsGet", "LinearLayout")],
    "item_music_host": [("ll_music", "LinearLayout")],
    "item_select_pk_time": [("tv_time", "TextView")],
    "item_select_user_tag_reg": [("tv_time", "TextView")],
    "item_select_user_game_reg": [("tv_time", "TextView")],
    "item_user_detail_head_image": [("img", UI + "UIImageView"), ("player", "ImageView")],
    "item_user_detail_head_mp4": [("player", "com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer")],
    "item_banner_star_user": [("img", UI + "UIImageView"), ("user", UI + "UIImageView")],
    "item_banner_star_user_big": [("img", UI + "UIImageView"), ("user", UI + "UIImageView")],
    "message_order_card": [("root", "androidx.constraintlayout.widget.ConstraintLayout"),
                           ("imageview_avatar", "ImageView"), ("textview_name", "TextView"),
                           ("textview_desc", "TextView"), ("imageview_copy", "ImageView")],
    "message_order_refund": [("ll_title", UI + "UILinearLayout"), ("ll_title_bg", "LinearLayout"),
                             ("ll_title_bg2", "LinearLayout"), ("tv_title", "TextView"),
                             ("tv_title2", "TextView"), ("tv_time", "TextView"), ("order_id", "TextView"),
                             ("order_id2", "TextView"), ("tv_status", "TextView"), ("tv_info", "TextView"),
                             ("tv_reason", "TextView"), ("ll_refund_desc", "LinearLayout"),
                             ("tv_refund_desc", "TextView"), ("tv_result", "TextView")],
    "rc_conversationlist_item": [("rc_sex_img", "ImageView"), ("godUserBg", "ImageView"),
                                 ("rc_conversation_platform_img", "ImageView"),
                                 ("rc_conversation_title", "TextView"), ("divider", "View")],
}

# views that must sit inside another bound view (parent id -> child ids), e.g. the panel library's
# PanelSwitchLayout holding its content and panel containers
NEST = {"dialog_room_input": {"panel_switch_layout": ["content_view", "panel_container"],
                              "panel_container": ["panel_emotion"]},
        # a refresh layout pages the list it holds
        "dialog_prop_sned": {"page": ["recy_list"]}, "dialog_room_menu": {"roomPage": ["roomList"]},
        "fragement_info_withdraw": {"page": ["list"]}, "fragement_roles_list": {"page": ["list"]},
        "fragment_intimacy_rank": {"page": ["list"]},
        "pop_select_pk_room": {"page": ["list"]}, "pop_tarot_info_list": {"refresh": ["pager"]}}


def nest(kids, tree):
    """moves the lines of child views into their parent's element"""
    by_id = {re.search(r'@\+id/(\w+)"', k).group(1): k for k in kids if "@+id/" in k}
    inner = {c for cs in tree.values() for c in cs}

    def render(vid, indent):
        line = by_id[vid].strip()
        if vid not in tree:
            return indent + line + "\n"
        tag = line[1:line.index(" ")]
        body = "".join(render(c, indent + "    ") for c in tree[vid] if c in by_id)
        return f"{indent}{line[:-2]}>\n{body}{indent}</{tag}>\n"
    out = []
    for k in kids:
        m = re.search(r'@\+id/(\w+)"', k)
        if m and m.group(1) in inner:
            continue
        out.append(render(m.group(1), "        ") if m and m.group(1) in tree else k)
    return out


# ids of layout roots that code looks up (a root view finds itself); item_* roots are the
# adapters' click target R.id.itemRoot
ROOT_ID = {"message_chat_image": "ivImage", "layout_view_list_pager": "page",
           "layout_coupons_list_pager": "page"}


def snake(cls):
    return re.sub(r"(?<!^)(?=[A-Z])", "_", cls[:-len("Binding")]).lower()


def resolve(t, imports):
    """full class name of a type as written in the binding class"""
    if "." in t:
        return t
    if t in imports:
        return imports[t]
    return "android.widget." + t


def tag_of(fqn):
    for p in ("android.widget.", "android.webkit.", "android.view."):
        if fqn.startswith(p) and fqn.count(".") == 2:
            return fqn[len(p):]
    return fqn


def attrs(fqn):
    short = fqn.rsplit(".", 1)[-1]
    a = ""
    if short in ("LinearLayout", "UILinearLayout", "RadioGroup"):
        a += ' android:orientation="vertical"'
    return a


def view(fqn, vid=None, tag=None, indent="        "):
    a = ' android:layout_width="match_parent" android:layout_height="wrap_content"'
    if vid:
        a = f' android:id="@+id/{vid}"' + a
    if tag:
        a += f' android:tag="{tag}"'
    return f"{indent}<{tag_of(fqn)}{a}{attrs(fqn)}/>\n"


def layout(root_fqn, children, root_tag=None, root_id=None):
    """children: list of xml lines (already indented for the inner level)"""
    short = root_fqn.rsplit(".", 1)[-1]
    t = tag_of(root_fqn)
    s = '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by src/build/gen-layouts.py -->\n'
    s += f'<{t} xmlns:android="http://schemas.android.com/apk/res/android"\n'
    s += '    android:layout_width="match_parent" android:layout_height="match_parent"'
    if root_id:
        s += f' android:id="@+id/{root_id}"'
    if root_tag:
        s += f' android:tag="{root_tag}"'
    s += attrs(root_fqn)
    if not children or short in NO_CHILDREN:
        if children and short in NO_CHILDREN:
            print(f"warning: {root_fqn} root cannot hold {len(children)} views", file=sys.stderr)
        return s + "/>\n"
    s += ">\n"
    if short in ("LinearLayout", "UILinearLayout"):
        s += "".join(c[4:] for c in children)
    else:
        s += '    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n'
        s += "".join(children)
        s += "    </LinearLayout>\n"
    return s + f"</{t}>\n"


def imports_of(text):
    return {m.rsplit(".", 1)[-1]: m for m in re.findall(r"^import ([\w.]+);", text, re.M)}


def view_binding(text, imports):
    """(root fqn, [xml lines]) of a ViewBinding class"""
    m = re.search(r"public\s+(?:final\s+)?([\w.]+)\s+getRoot\(\)", text)
    root = resolve(m.group(1), imports) if m else "android.widget.FrameLayout"
    kids = []
    m = re.search(r"static \w+ bind\((?:@NonNull )?(?:final )?View (\w+)\)", text)
    body = text[m.end():] if m else ""
    # each findChildViewById declaration, with the id set before it (`id = R.id.x;`) or inline;
    # a View passed to XBinding.bind() is an <include>
    cur = None
    for m in re.finditer(r"\bid = R[.$]id\.(\w+);|([\w.]+) (\w+) = ViewBindings\.findChildViewById\(\w+,\s*(?:R[.$]id\.(\w+)|id)\);", body):
        if m.group(1):
            cur = m.group(1)
            continue
        typ, var, inline = m.group(2), m.group(3), m.group(4)
        vid = inline or cur
        inc = re.search(r"(\w+Binding)\.bind\(" + re.escape(var) + r"\)", body[m.end():])
        if typ == "View" and inc:
            kids.append(f'        <include android:id="@+id/{vid}" layout="@layout/{snake(inc.group(1))}"'
                        ' android:layout_width="match_parent" android:layout_height="wrap_content"/>\n')
        else:
            kids.append(view(resolve(typ, imports), vid))
    return root, kids


def data_binding(impl, imports):
    """(root fqn, [xml lines]) of a *BindingImpl class"""
    ids = {int(n): i for i, n in re.findall(r"sViewsWithIds\.put\(R[.$]id\.(\w+), (\d+)\);", impl)}
    types = {}
    for t, n in re.findall(r"\(([\w.]+)\) bindings\[(\d+)\]", impl):
        types.setdefault(int(n), resolve(t, imports))
    root = types.pop(0, "android.widget.FrameLayout")
    kids = []
    for n in sorted(types):
        if n in ids:
            kids.append(view(types[n], ids[n]))
        else:
            kids.append(view(types[n], tag=f"binding_{n}"))
    for n in sorted(set(ids) - set(types)):
        kids.append(view("android.view.View", ids[n]))
    return root, kids


def main():
    os.makedirs(out_dir, exist_ok=True)
    count = 0
    for d in ("com/lanvetor/live/databinding", "me/ktx/helper/databinding"):
        for f in sorted(glob.glob(os.path.join(java, d, "*Binding.java"))):
            cls = os.path.basename(f)[:-5]
            name = snake(cls)
            text = open(f, encoding="utf-8").read()
            impl_f = f[:-5] + "Impl.java"
            rid = ROOT_ID.get(name, "itemRoot" if name.startswith("item_") and "R.id.itemRoot" not in text
                              + (open(impl_f, encoding="utf-8").read() if os.path.exists(impl_f) else "") else None)
            if os.path.exists(impl_f):
                impl = open(impl_f, encoding="utf-8").read()
                root, kids = data_binding(impl, {**imports_of(text), **imports_of(impl)})
                xml = layout(root, kids, root_tag=f"layout/{name}_0", root_id=rid)
            else:
                root, kids = view_binding(text, imports_of(text))
                if name in NEST:
                    kids = nest(kids, NEST[name])
                xml = layout(root, kids, root_id=rid)
            if name in EXTRA:
                have = set(re.findall(r'@\+id/(\w+)"', xml))
                add = "".join(view(resolve(t, {"View": "android.view.View"}), i, indent="        ")
                              for i, t in EXTRA[name] if i not in have)
                if add and "</LinearLayout>\n</" in xml:
                    xml = xml.replace("    </LinearLayout>\n</", add + "    </LinearLayout>\n</", 1)
                elif add and xml.rstrip().endswith("/>"):  # root held nothing: give it the views
                    xml = layout(root, add.splitlines(True), root_tag=(f"layout/{name}_0" if os.path.exists(impl_f) else None),
                                 root_id=rid)
                elif add:
                    head, tail = xml.rsplit("</", 1)
                    xml = head + "".join(l[4:] for l in add.splitlines(True)) + "</" + tail
            if name.startswith("item_"):  # a list's row is as high as its content
                xml = xml.replace('android:layout_height="match_parent"', 'android:layout_height="wrap_content"', 1)
            dest = os.path.join(out_dir, name + ".xml")
            if os.path.exists(dest) and "written by src/build/gen-layouts.py" not in open(dest, encoding="utf-8").read():
                continue  # written by hand: kept
            with open(dest, "w", encoding="utf-8") as o:
                o.write(xml)
            count += 1
    print(f"{count} layouts written to {out_dir}")


main()
