function [a, b, c, rmse] = fitting(x, y, a0, b0, c0)
% FITTING  Least-squares fit of y = a*exp(b*x) + c to the points (x, y),
% started from a0, b0, c0; rmse is the root mean square of the residuals.
% Arguments given as text, as the command line gives them, are read as
% numbers first. Called with no outputs, it prints a, b, c and rmse.
args = {x, y, a0, b0, c0};
for k = find(cellfun(@ischar, args))
  args{k} = str2num(args{k});
end
[x, y, a0, b0, c0] = args{:};
x = x(:);
y = y(:);
residuals = @(p) p(1) * exp(p(2) * x) + p(3) - y;
options = optimset('TolX', 1e-10, 'TolFun', 1e-14, 'MaxIter', 1e5, 'MaxFunEvals', 1e5);
p = fminsearch(@(p) sum(residuals(p) .^ 2), [a0, b0, c0], options);
a = p(1);
b = p(2);
c = p(3);
rmse = sqrt(mean(residuals(p) .^ 2));
if nargout == 0
  fprintf('a = %g\nb = %g\nc = %g\nrmse = %g\n', a, b, c, rmse);
end
end
