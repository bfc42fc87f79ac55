/*
 * Stand-in for the bank's content and web servers (cmsapi images, SSO cyphers and codes, web pages opened through SSO):
 * CMS entries point at a placeholder image that the server draws, and a web page is a plain HTML page naming the
 * signed-in customer.
 */
package bankserver;

import bankserver.Bank.Customer;
import bankserver.BankServer.Call;
import bankserver.BankServer.Raw;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import static bankserver.BankServer.obj;

final class CmsApi implements BankServer.Family {

    @Override
    public void register(BankServer s) {
        s.route("GET", "/cmsapi/json/{resource}", c -> {
            String resource = c.var("resource");
            return obj("id", resource, "image", obj("id", resource, "alt", resource, "src",
                    c.server.baseUrl() + "/cmsapi/images/" + resource + ".png", "attributes", java.util.List.of()));
        });
        s.route("GET", "/cmsapi/images/{name}", c -> new Raw("image/png", png(c.var("name"))));
        s.route("GET", "/sso-domifront/cypher", CmsApi::cypher);
        s.route("GET", "/cypher-api/cypher", CmsApi::cypher);
        s.route("POST", "/oidc/init-sso-axf", c -> obj("code", cypher(c.customer(), "axf")));
        s.route("GET", "/sso/*", CmsApi::page);
        s.route("GET", "/web/*", CmsApi::page);
    }

    /** A one-time cypher naming the customer and the service that a partner site opens with. */
    private static Object cypher(Call c) {
        return obj("cypher", cypher(c.customer(), c.param("service")));
    }

    private static String cypher(Customer customer, String service) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString((customer.number + ":" + service + ":"
                + System.currentTimeMillis()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A plain web page for a path opened through SSO, naming the customer whose session cookie it carries. */
    static Object page(Call c) {
        String cookie = c.header("Cookie");
        Customer customer = null;
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session")) customer = c.bank.session(kv[1]);
            }
        }
        if (customer == null) customer = c.bank.session(c.bearer());
        String path = c.exchange.getRequestURI().getPath();
        return Raw.html("Espace client", "Page " + path + (customer == null ? "" : " de " + customer.fullName()));
    }

    /** A small solid placeholder image, its colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(0x00008F + (name.hashCode() & 0x3F3F00));
        for (int x = 0; x < 32; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
