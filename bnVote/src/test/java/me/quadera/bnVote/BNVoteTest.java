/*
 * Runs the plugin end to end through the stub server. run feeds scripted lines of the form player,
 * space, slash command on standard input, collects everything printed and returns it for the tests
 * to search. Each run deletes the config file first, so the bundled defaults apply until the input
 * stream's edit changes the saved copy.
 */
package me.quadera.bnVote;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;

import org.bukkit.Server;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class BNVoteTest {
	/**
	 * Matches the path the stub JavaPlugin builds from the plugin name, so the test deletes and
	 * rewrites the very file the plugin reads.
	 */
	private static final Path CONFIG = Paths.get("plugins/BNVote/config.yml");

	// Alex is an operator; the link is edited once the plugin is enabled.
	private static String run(String lines) throws Exception {
		Files.deleteIfExists(CONFIG);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		System.setIn(new FilterInputStream(new ByteArrayInputStream(lines.getBytes(UTF_8))) {
			@Override
			public int read(byte[] buffer, int offset, int length) throws IOException {
				// Every read of input first rewrites the saved file, so a reload issued on a later
				// line sees the changed link. The plugin must have saved the file during enable,
				// or readAllBytes throws.
				Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), UTF_8).replace("vote-server", "edited").getBytes(UTF_8));
				return super.read(buffer, offset, length);
			}
		});
		Server.main(new String[] {"Alex"});
		return printed.toString("UTF-8");
	}

	@Test(timeout = 9000)
	public void metricsReportsWhereTheDefaultConfigPoints() throws Exception {
		HttpServer statistics = HttpServer.create(new InetSocketAddress("localhost", 8085), 0);
		CompletableFuture<String> report = new CompletableFuture<>();
		statistics.createContext("/", exchange -> {
			report.complete(new Scanner(exchange.getRequestBody()).nextLine());
			exchange.sendResponseHeaders(200, -1);
		});
		statistics.start();
		// An empty script lets main disable the plugin right after enabling it, so the disable
		// message is printed last.
		assertTrue(run("").endsWith("BNVote deactivated\n"));
		// get blocks until the handler has read the first body line, which must equal the plugin
		// name exactly.
		assertTrue(report.get().equals("BNVote"));
		statistics.stop(0);
	}

	@Test
	public void playersGetAnswersAndOnlyOperatorsReload() throws Exception {
		String output = run("Steve /vote\nSteve /vote now\nSteve /vhelp\nSteve /vinfo\nSteve /vreload\nSteve /vr\n");
		assertTrue(output.contains("§fhttp://vote-server.example/vote\n"));
		assertTrue(output.contains("§f50 Dollar\n"));
		assertTrue(output.contains("/vote\n[Steve] §3----------BNVote Help"));
		assertTrue(output.contains("Version: Beta v1.0\n"));
		assertTrue(output.contains("Dazu fehlt dir die Berechtigung!\n[Steve] §cThese do not have permission!\n"));
	}

	@Test
	public void operatorsReloadTheEditedConfig() throws Exception {
		for (String reload : new String[] {"vreload", "vr"}) {
			assertTrue(run("Alex /" + reload + "\nSteve /vote\n").contains("§fhttp://edited.example/vote\n"));
		}
	}
}
